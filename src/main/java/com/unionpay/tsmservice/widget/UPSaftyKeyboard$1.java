/*
 * Turns Handler messages into calls on the keyboard's listeners, reading each listener field only
 * when a message arrives.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

// Dispatches keyboard show (0), hide (1) and editor change (2) messages to the keyboard's listeners.
final class UPSaftyKeyboard$1 implements Handler.Callback {
	UPSaftyKeyboard$1(UPSaftyKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	final UPSaftyKeyboard keyboard;

	@Override
	public final boolean handleMessage(Message message) {
		switch (message.what) {
			case 0:
				if (this.keyboard.showListener != null) {
					this.keyboard.showListener.onShow();
				}
				return true;
			case 1:
				if (this.keyboard.hideListener != null) {
					this.keyboard.hideListener.onHide();
				}
				// Runs after the hide listener, even when no hide listener is set.
				UPSaftyKeyboard.access$10800(this.keyboard);
				return true;
			case 2:
				if (this.keyboard.editorChangeListener != null) {
					// arg1 is stored only when a listener exists; otherwise editorIndex keeps its
					// old value.
					this.keyboard.editorIndex = message.arg1;
					this.keyboard.editorChangeListener.onEditorChanged(this.keyboard.editorIndex);
				}
				return true;
			default:
				// Returning false lets the Handler's own handleMessage take unknown codes.
				return false;
		}
	}
}
