/*
 * Single callback that receives the clicked item's position.
 */
package com.dallafen.highlevel.listener;

public interface OrderClickListener {
    void onItemClick(int position);
}
