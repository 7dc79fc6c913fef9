/*
 * Turns each Firestore message document into one of three row shapes in a shared layout: my text
 * on the right, the other's text on the left, or a picture on either side. The fragment supplies
 * the current user's id, the navigation controller, the two message collections and the reply
 * setter, and the adapter reads them at bind time and on dialog choices. Long-press listeners
 * created here carry the row's values back into this adapter's dialog methods. Those methods copy
 * to the clipboard, hand a reply to the fragment, or delete both copies by id.
 */
package com.hc.chretiensetcomplementaires3;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.Timestamp;
import com.hc.chretiensetcomplementaires3.Models.Messages;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The rows of MyChatFragment's conversation: my messages on the right, the other's on the left,
 * pictures opening full screen. Its long presses go through MyMessageLongClickListener (my text),
 * ReceivedMessageLongClickListener (the other's text) and MyPictureLongClickListener (my picture),
 * each calling back one of the methods below with the row's holder, message id, message and message
 * text (or picture URL).
 */
public class MyChatMessagesAdapter extends FirestoreRecyclerAdapter<Messages, MyChatFragment.MessageViewHolder> {
    /**
     * Read on every bind and every dialog choice, so the fragment's user id, controller and
     * collection references must be set before the adapter starts listening.
     */
    final MyChatFragment fragment;

    public MyChatMessagesAdapter(MyChatFragment fragment, @NonNull FirestoreRecyclerOptions<Messages> options) {
        super(options);
        this.fragment = fragment;
    }

    @Override
    protected void onBindViewHolder(@NonNull MyChatFragment.MessageViewHolder holder, int position, @NonNull Messages model) {
        // The snapshot id is the id both mirrored copies share.
        String messageID = getSnapshots().getSnapshot(position).getId();
        String message = model.getMessage();
        // A null sender gives false here, so such a message is drawn on the left.
        boolean mine = fragment.currentUserID.equals(model.getFrom());
        // Null until the server fills in a timestamp written as pending.
        Timestamp timeStamp = model.getTimeStamp();
        // A single space while the server timestamp is pending.
        String formattedDate = " ";
        if (timeStamp != null) {
            // The date pattern gives hours:minutes, a dash, then the day, the abbreviated French
            // month and the year, in the device's default time zone.
            formattedDate = new SimpleDateFormat("HH:mm '-' dd MMM yyyy", Locale.FRANCE).format(timeStamp.toDate());
        }

        // Holders are recycled: everything is hidden first, then each branch shows its views.
        holder.linearLayout_l.setVisibility(View.GONE);
        holder.linearLayout_r.setVisibility(View.GONE);
        holder.messageSenderPicture.setVisibility(View.GONE);
        holder.messageReceiverPicture.setVisibility(View.GONE);

        // The constant is compared first, so a null type falls through to the text branches.
        if (!"image".equals(model.getType()) && mine) {
            holder.linearLayout_r.setVisibility(View.VISIBLE);
            holder.senderMessageText.setText(message);
            holder.senderMessageDate.setText(formattedDate);
            showReplyTo(holder.myReplyTo, model.getReplyTo());
            holder.linearLayout_r.setOnLongClickListener(new MyMessageLongClickListener(this, holder, messageID, model, message));
        } else if (!"image".equals(model.getType())) {
            holder.linearLayout_l.setVisibility(View.VISIBLE);
            holder.receiverMessageText.setText(message);
            holder.receiverMessageDate.setText(formattedDate);
            showReplyTo(holder.replyTo_left, model.getReplyTo());
            holder.linearLayout_l.setOnLongClickListener(new ReceivedMessageLongClickListener(this, holder, messageID, model, message));
        } else {
            // Pictures from either side share this branch; only the view for the matching side is
            // shown.
            ImageView picture = mine ? holder.messageSenderPicture : holder.messageReceiverPicture;
            picture.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(message).into(picture);
            // The tapped picture's URL goes to the full-screen destination as its argument.
            picture.setOnClickListener(v -> {
                MyChatFragmentDirections.ActionConversationFragmentToImageConversationFragment action = MyChatFragmentDirections.actionConversationFragmentToImageConversationFragment();
                action.setConversationImage(message);
                // navigate throws after a quick second tap, when this destination has already left.
                try {
                    fragment.navController.navigate(action);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // Null removes any long-press listener left on this recycled view by an earlier bind
            // of one of my pictures.
            picture.setOnLongClickListener(mine ? new MyPictureLongClickListener(this, holder, messageID, model, message) : null);
        }
    }

    /**
     * A null or empty quote hides the reply view, so rows without a reply take no space.
     */
    private static void showReplyTo(TextView replyView, String replyTo) {
        replyView.setText(replyTo);
        replyView.setVisibility(TextUtils.isEmpty(replyTo) ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public MyChatFragment.MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent here, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_messages_layout, parent, false);
        return new MyChatFragment.MessageViewHolder(view);
    }

    /** My text: copy, reply, delete on both sides. */
    public boolean onMyMessageLongClick(MyChatFragment.MessageViewHolder holder, String messageID, Messages messages, String message, View view) {
        // The index `which` follows this array's order, so reordering the labels changes which
        // action runs.
        CharSequence[] options = new CharSequence[]{"Copier", "Répondre", "Supprimer"};
        new AlertDialog.Builder(holder.itemView.getContext()).setItems(options, (dialog, which) -> {
            if (which == 0) {
                copy(holder, message);
            } else if (which == 1) {
                // The fragment gets both the quoted text and the id of the message being answered.
                fragment.setReplyTo(message, messageID);
            } else {
                delete(messageID);
            }
        }).show();
        return true;
    }

    /** The other's text: copy, reply. */
    public boolean onReceivedMessageLongClick(MyChatFragment.MessageViewHolder holder, String messageID, Messages messages, String message, View view) {
        // Only two entries, so any index other than 0 means reply.
        CharSequence[] options = new CharSequence[]{"Copier", "Répondre"};
        new AlertDialog.Builder(holder.itemView.getContext()).setItems(options, (dialog, which) -> {
            if (which == 0) {
                copy(holder, message);
            } else {
                fragment.setReplyTo(message, messageID);
            }
        }).show();
        return true;
    }

    /** My picture: delete on both sides. */
    public boolean onMyPictureLongClick(MyChatFragment.MessageViewHolder holder, String messageID, Messages messages, String message, View view) {
        CharSequence[] options = new CharSequence[]{"Effacer photo?"};
        // The only entry is deletion, so any choice deletes the picture's message.
        new AlertDialog.Builder(holder.itemView.getContext()).setItems(options, (dialog, which) -> delete(messageID)).show();
        return true;
    }

    private void copy(MyChatFragment.MessageViewHolder holder, String message) {
        Context context = holder.itemView.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the raw message text as plain text.
        clipboard.setText(message);
        Toast.makeText(context, "Copié", Toast.LENGTH_SHORT).show();
    }

    /** Both mirrored copies go, by their shared id. */
    private void delete(String messageID) {
        // Each delete is sent on its own and neither result is checked, so the two copies are
        // removed independently of each other.
        fragment.mMessageRef.document(messageID).delete();
        fragment.uMessageRef.document(messageID).delete();
    }
}
