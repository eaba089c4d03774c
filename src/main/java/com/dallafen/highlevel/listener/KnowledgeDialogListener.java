package com.dallafen.highlevel.listener;

/**
 * Item click in the knowledge dialog, passing the item id.
 */
public interface KnowledgeDialogListener {
    void onItemClick(String id);
}
