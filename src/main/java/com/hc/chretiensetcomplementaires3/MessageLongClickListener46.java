package com.hc.chretiensetcomplementaires3;

import android.view.View;

import com.hc.chretiensetcomplementaires3.Models.Messages;

/**
 * Holds the references passed in at bind time, so a long press acts on those values. The adapter
 * method's return value decides whether Android treats the press as consumed.
 */
public final class MessageLongClickListener46 implements View.OnLongClickListener {
    public final MyChatFragment$6 adapter;
    public final MyChatFragment.MessageViewHolder holder;
    public final String text;
    public final Messages messages;
    public final String extraText;

    public MessageLongClickListener46(MyChatFragment$6 adapter, MyChatFragment.MessageViewHolder messageViewHolder, String str, Messages messages, String str2) {
        this.adapter = adapter;
        this.holder = messageViewHolder;
        this.text = str;
        this.messages = messages;
        this.extraText = str2;
    }

    @Override
    public final boolean onLongClick(View view) {
        return this.adapter._lambda$onBindViewHolder$22$com_hc_chretiensetcomplementaires3_MyChatFragment$6(this.holder, this.text, this.messages, this.extraText, view);
    }
}
