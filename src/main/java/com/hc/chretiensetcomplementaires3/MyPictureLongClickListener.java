/*
 * Keeps the adapter, holder, message id, message and picture URL captured at bind time. A long
 * press on my picture hands them to the adapter's onMyPictureLongClick. That method's true return
 * marks the press as consumed.
 */
package com.hc.chretiensetcomplementaires3;

import android.view.View;

import com.hc.chretiensetcomplementaires3.Models.Messages;

public final class MyPictureLongClickListener implements View.OnLongClickListener {
    public final MyChatMessagesAdapter adapter;
    public final MyChatFragment.MessageViewHolder holder;
    public final String messageID;
    public final Messages messages;
    public final String message;

    public MyPictureLongClickListener(MyChatMessagesAdapter adapter, MyChatFragment.MessageViewHolder messageViewHolder, String messageID, Messages messages, String message) {
        this.adapter = adapter;
        this.holder = messageViewHolder;
        this.messageID = messageID;
        this.messages = messages;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The clicked view is passed along, but the adapter builds its dialog from the holder's
        // context.
        return this.adapter.onMyPictureLongClick(this.holder, this.messageID, this.messages, this.message, view);
    }
}
