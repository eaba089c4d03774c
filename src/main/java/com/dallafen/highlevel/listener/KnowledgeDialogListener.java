package com.dallafen.highlevel.listener;

/**
 * Item click in the knowledge dialog, passing the knowledge point's time.
 */
public interface KnowledgeDialogListener {
    void onItemClick(String time);
}
