/*
 * Lets the signed-in user send pictures to one fixed admin account and shows the user's side of
 * that exchange as a live list. A picked image is first written as a placeholder message to two
 * mirrored Firestore collections: one under the user's document and one under the admin's. It is
 * then uploaded to Storage. On success the placeholder URL is swapped for the download URL and a
 * contact entry is written for the admin. conversation() binds a FirestoreRecyclerAdapter to the
 * user-side copy ordered by timeStamp; it listens from view creation until onDestroyView.
 */
package com.hc.chretiensetcomplementaires3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.hc.chretiensetcomplementaires3.Models.Messages;
import com.hc.chretiensetcomplementaires3.Models.MyInfos;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class ChangeMyPicFragment extends Fragment {

    /**
     * User-side copy of the thread, at ProfilChange/{currentUserID}/{adminID}; every write and
     * delete here is repeated on uMessageRef with the same document ID, so the two copies stay
     * paired.
     */
    private  CollectionReference mMessageRef;
    /**
     * Admin-side mirror at ProfilChange/{adminID}/{currentUserID}, holding the same documents
     * under the same IDs as mMessageRef.
     */
    private CollectionReference uMessageRef;
    /**
     * Built only over mMessageRef, so the list shows what exists on the user side; it must be
     * assigned before conversation() runs, since the adapter options read it.
     */
    private Query mQuery;
    private RecyclerView recyclerView;
    /**
     * Created in conversation(); onDestroyView calls stopListening on it, so conversation() has to
     * have run for the current view.
     */
    private FirestoreRecyclerAdapter<Messages, MessageViewHolder> adapter;

    /**
     * Set from FirebaseAuth in onCreateView; it keys both Firestore paths and the Storage path,
     * and decides which side each row is drawn on.
     */
    String currentUserID;
    String adminID;

    private FirebaseFirestore db;
    /**
     * Taken from the hosting MainActivity and read only when an upload finishes, so the contact
     * entry carries the values it holds at that moment rather than at pick time.
     */
    private MyInfos myInfos;

    public ChangeMyPicFragment() {
        // Required empty public constructor
    }
    /**
     * Set in onCreateView and launched by the floating button; its callback receives the picked
     * image URI or null.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_change_my_pic, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end anchors rows to the bottom, so the last message in timeStamp order
        // stays in view even when the thread is short.
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);


        FloatingActionButton floatingActionButton = view.findViewById(R.id.floatingActionButton);
        Toolbar toolbar = view.findViewById(R.id.chat_toolbar);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);

        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        LayoutInflater layoutInflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View action_bar_view = layoutInflater.inflate(R.layout.custom_chat_bar, null);
        actionBar.setCustomView(action_bar_view);
        // Pan mode shifts the window instead of resizing it when the keyboard opens, leaving the
        // list layout unchanged.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // ---- custom action bar items started-----
        TextView userNameTitle = view.findViewById(R.id.custom_profile_name);
        TextView userLastSeen = view.findViewById(R.id.custom_user_last_seen);
        ImageView userImage = view.findViewById(R.id.custom_profile_image);
        // The header text is fixed because the only counterpart in this screen is adminID.
        userNameTitle.setText("Admin");
        userLastSeen.setText("-");
        if (requireActivity() != null){
            Glide.with(Objects.requireNonNull(requireActivity())).load(R.drawable.mini_logo).into(userImage);
        }
        // Requires a signed-in user; the uid is read once here and reused for every path built
        // below.
        currentUserID = FirebaseAuth.getInstance().getCurrentUser().getUid();
        adminID = "ULrugCIoHvfW0b5b0KHTQpBSUq63";
        // The cast requires the host activity to be MainActivity.
        myInfos = ((MainActivity)requireActivity()).myInfos;

        //used pour le upload
        db = FirebaseFirestore.getInstance();
         mMessageRef = db.collection("ProfilChange").document(currentUserID).collection(adminID);
        uMessageRef = db.collection("ProfilChange").document(adminID).collection(currentUserID);
        // timeStamp is written as a server timestamp, so rows follow server write order rather
        // than device clocks.
        mQuery = mMessageRef.orderBy("timeStamp");

        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                DocumentReference user_message_push = db.collection("ProfilChange").document(currentUserID).collection(adminID).document();

                String push_ID = user_message_push.getId();

                // Placeholder image shown until the upload finishes
                Map<String, Object> mFileMessageSender = new HashMap<>();
                // The message starts as a fixed loading-image URL, so the row can render an image
                // while the real file uploads.
                mFileMessageSender.put("message", "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Default%20Image%2Fpic_loding.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                // A fresh random UUID per pick, so two pictures never share a name.
                mFileMessageSender.put("name", UUID.randomUUID().toString());
                mFileMessageSender.put("type", "image");
                mFileMessageSender.put("from", currentUserID);
                mFileMessageSender.put("to", adminID);
                mFileMessageSender.put("messageID", push_ID);
                mFileMessageSender.put("timeStamp", FieldValue.serverTimestamp());
                // Both placeholder writes are started without waiting and without checking their
                // result, before the upload begins.
                mMessageRef.document(push_ID).set(mFileMessageSender);
                uMessageRef.document(push_ID).set(mFileMessageSender);

                // Each upload lands at ProfileChange/{uid}/{push_ID} in Storage, so one pick maps
                // to one object.
                final StorageReference ref = FirebaseStorage.getInstance().getReference().child("ProfileChange").child(currentUserID).child(push_ID);
                UploadTask uploadTask = ref.putFile(uri);
                // Reports upload failures only; a failure of getDownloadUrl after a successful
                // upload reaches the else branch below without this toast.
                uploadTask.addOnFailureListener(e -> Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show());
                // Rethrowing the upload error skips getDownloadUrl after a failure; the complete
                // listener below then removes the two placeholder copies, and the failure toast
                // above is the only feedback.
                uploadTask.continueWithTask(task -> {
                    if (!task.isSuccessful()) {
                        throw Objects.requireNonNull(task.getException());
                    }
                    return ref.getDownloadUrl();
                }).addOnCompleteListener(task -> {
                    // Reached once the chained task settles, with either the download URL or the
                    // rethrown upload error.
                    if (task.isSuccessful()) {
                        // The same map is reused with only the message field replaced. It still
                        // holds the serverTimestamp sentinel, so the merge below also resets
                        // timeStamp to the time of this second write, which can move the row in
                        // the timeStamp order.
                        mFileMessageSender.put("message", Objects.requireNonNull(task.getResult()).toString());
                        mMessageRef.document(push_ID).set(mFileMessageSender, SetOptions.merge());
                        // The contact entry depends only on the admin-side write succeeding; the
                        // user-side merge result on the previous line is not checked.
                        uMessageRef.document(push_ID).set(mFileMessageSender, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()){
                                    // The entry at UserCard/{adminID}/ContactProfilChange/{uid} is
                                    // written with a plain set, so it replaces any earlier one. A
                                    // user who sends three pictures leaves a single entry carrying
                                    // the latest timestamp and profile values.
                                    Map<String, Object> contactMap = new HashMap<>();
                                    contactMap.put("timeStamp", FieldValue.serverTimestamp());

                                    contactMap.put("name", myInfos.getName());
                                    contactMap.put("image", myInfos.getImage());
                                    contactMap.put("birthDate", myInfos.getBirthDate());
                                    contactMap.put("nationality", myInfos.getNationality());

                                    db.collection("UserCard").document(adminID).collection("ContactProfilChange").document(currentUserID).set(contactMap);
                                }else {
                                    // Shown when the admin-side merge fails; no contact entry is
                                    // written in that case.
                                    Toast.makeText(getContext(), "Erreur", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else {
                        // Removes both placeholder copies under push_ID, so a failed pick leaves
                        // no loading image in either thread.
                        mMessageRef.document(push_ID).delete();
                        uMessageRef.document(push_ID).delete();
                    }
                });
            } else {
                // The picker hands back a null URI when the user closes it without choosing
                // anything.
                Toast.makeText(getContext(), "Aucune image n'a \u00e9t\u00e9 s\u00e9lectionn\u00e9e", Toast.LENGTH_SHORT).show();

            }
        });
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ImageOnly limits the system picker to images, matching the "image" type written
                // for each message.
                pickMedia.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build());
            }
        });
        // Must follow the assignment of mQuery above, because the adapter options are built from
        // it.
        conversation();


        return view;
    }

    /**
     * Holds the views of custom_messages_layout. The constructor hides the reply, voice-reply,
     * loading and seen views once. onBindViewHolder never changes their visibility, so they stay
     * hidden on every row, including recycled ones.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView senderMessageText, receiverMessageText, senderMessageDate, receiverMessageDate;
        public ImageView messageSenderPicture, messageReceiverPicture, seen_message, reply_pic_l, reply_pic_r, voice_replyImage_l, voice_replyImage_r;
        public TextView myReplyTo, replyTo_left, date_audio_l, date_audio_r, tv_audio_r, tv_audio_l, tv_loading_r, tv_loading_l, tv_voice_replyMessage_l, tv_voice_replyMessage_r;
        public LinearLayout ll_audio_r, ll_audio_l, linearLayout_l, linearLayout_r, linearLayout_r2, linearLayout_l2, ll_voice_reply_r, ll_voice_reply_l;
        public ImageButton play_r, play_l, stop_l, stop_r;
        RelativeLayout holderLayout;
        SeekBar seekBar_right, seekBar_left;
        public LinearLayout LinearLayoutVoiceR_l, LinearLayoutVoiceR_r;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);

            senderMessageText = itemView.findViewById(R.id.sender_messsage_text);
            receiverMessageText = itemView.findViewById(R.id.receiver_message_text);
            messageReceiverPicture = itemView.findViewById(R.id.message_receiver_image_view);
            messageSenderPicture = itemView.findViewById(R.id.message_sender_image_view);
            receiverMessageDate = itemView.findViewById(R.id.receiver_message_date);
            senderMessageDate = itemView.findViewById(R.id.sender_message_date);
            seen_message = itemView.findViewById(R.id.id_seen_message);
            seen_message.setVisibility(View.GONE);

            ll_audio_r = itemView.findViewById(R.id.ll_audio_right);
            ll_audio_l = itemView.findViewById(R.id.ll_audio_left);
            play_r = itemView.findViewById(R.id.play_message_right);
            play_l = itemView.findViewById(R.id.play_message_left);
            linearLayout_l = itemView.findViewById(R.id.linear_message_left);
            linearLayout_r = itemView.findViewById(R.id.linear_message_right);
            linearLayout_l2 = itemView.findViewById(R.id.linear_message_left_2);
            linearLayout_r2 = itemView.findViewById(R.id.linear_message_right_2);
            myReplyTo = itemView.findViewById(R.id.id_respond_to);
            replyTo_left = itemView.findViewById(R.id.id_reply_to_left);
            replyTo_left.setVisibility(View.GONE);
            holderLayout = itemView.findViewById(R.id.id_custom_holder);
            reply_pic_l = itemView.findViewById(R.id.id_respond_image_to_l);
            reply_pic_l.setVisibility(View.GONE);
            reply_pic_r = itemView.findViewById(R.id.id_respond_image_to_r);
            date_audio_l = itemView.findViewById(R.id.receiver_audio_date);
            date_audio_r = itemView.findViewById(R.id.sender_audio_date_r);
            seekBar_right = itemView.findViewById(R.id.seekBar_rigth);
            seekBar_left = itemView.findViewById(R.id.seekBar_left);
            tv_audio_r = itemView.findViewById(R.id.tv_audio_right);
            tv_audio_l = itemView.findViewById(R.id.tv_audio_left);
            tv_audio_l.setVisibility(View.GONE);
            stop_l = itemView.findViewById(R.id.stop_message_left);
            stop_r = itemView.findViewById(R.id.stop_message_right);
            tv_loading_r = itemView.findViewById(R.id.tv_loading_rigth);
            tv_loading_l = itemView.findViewById(R.id.tv_loading_left);
            tv_loading_r.setVisibility(View.GONE);
            tv_loading_l.setVisibility(View.GONE);
            ll_voice_reply_r = itemView.findViewById(R.id.ll_reply_audio_r);
            ll_voice_reply_l = itemView.findViewById(R.id.ll_reply_audio_l);
            ll_voice_reply_l.setVisibility(View.GONE);

            tv_voice_replyMessage_l = itemView.findViewById(R.id.id_reply_voice_to_left);
            tv_voice_replyMessage_r = itemView.findViewById(R.id.id_reply_voice_to_right);
            tv_voice_replyMessage_l.setVisibility(View.GONE);
            tv_voice_replyMessage_r.setVisibility(View.GONE);

            voice_replyImage_l = itemView.findViewById(R.id.id_respond_voice_image_to_l);
            voice_replyImage_r = itemView.findViewById(R.id.id_respond_voice_image_to_r);
            voice_replyImage_l.setVisibility(View.GONE);
            voice_replyImage_r.setVisibility(View.GONE);

            LinearLayoutVoiceR_l = itemView.findViewById(R.id.ll_reply_voice_audio_l);
            LinearLayoutVoiceR_r = itemView.findViewById(R.id.ll_reply_voice_audio_r);
            LinearLayoutVoiceR_l.setVisibility(View.GONE);
            LinearLayoutVoiceR_r.setVisibility(View.GONE);

        }
    }

    /**
     * Builds the list from mQuery, attaches a scroll-on-insert observer, and starts listening, so
     * the list follows later changes to the user-side collection.
     */
    private void conversation() {

        FirestoreRecyclerOptions<Messages> options =
                new FirestoreRecyclerOptions.Builder<Messages>()
                        .setQuery(mQuery, Messages.class)
                        .build();

        adapter =
                new FirestoreRecyclerAdapter<Messages, MessageViewHolder>(options) {
                    @Override
                    protected void onBindViewHolder(@NonNull MessageViewHolder holder, int position, @NonNull Messages model) {
                        // The snapshot ID equals the push_ID used for both copies, so deleting by
                        // it removes the message from both sides.
                        String messageID = getSnapshots().getSnapshot(position).getId();
                        String from_user_id = model.getFrom();
                        String message_type = model.getType();
                        String message = model.getMessage();
                        String replyTo = model.getReplyToVoice();
                        Timestamp timeStamp = model.getTimeStamp();
                        String formattedDate = " ";
                        // A serverTimestamp field reads as null in local snapshots until the
                        // server confirms the write, so a just-sent row keeps the single-space
                        // date until the next update.
                        if (timeStamp != null) {
                            Date date = timeStamp.toDate();
                            // The pattern gives hours and minutes, a literal dash, then day,
                            // French month abbreviation and year.
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm '-' dd MMM yyyy", Locale.FRANCE);
                            formattedDate = timeFormat.format(date);
                        }

                        // Holders are recycled, so every toggled view is reset first; otherwise a
                        // holder last used for a row on the other side would keep its previous
                        // views visible.
                        holder.receiverMessageText.setVisibility(View.GONE);
                        holder.senderMessageText.setVisibility(View.GONE);
                        holder.messageSenderPicture.setVisibility(View.GONE);
                        holder.messageReceiverPicture.setVisibility(View.GONE);

                        holder.senderMessageDate.setVisibility(View.GONE);
                        holder.receiverMessageDate.setVisibility(View.GONE);
                        holder.ll_audio_l.setVisibility(View.GONE);
                        holder.ll_audio_r.setVisibility(View.GONE);
                        holder.linearLayout_l2.setVisibility(View.GONE);
                        holder.linearLayout_r2.setVisibility(View.GONE);
                        holder.linearLayout_l.setVisibility(View.GONE);
                        holder.linearLayout_r.setVisibility(View.GONE);
                        holder.date_audio_l.setVisibility(View.GONE);

                        // Messages sent by this user are drawn as pictures on the sender side,
                        // loading whatever URL is in message, including the loading placeholder
                        // before the upload finishes.
                        if (from_user_id.equals(currentUserID)) {
                            holder.linearLayout_l.setVisibility(View.GONE);
                            holder.messageSenderPicture.setVisibility(View.VISIBLE);
                            Glide.with(requireActivity())
                                    .load(model.getMessage())
                                    .into(holder.messageSenderPicture);
                            // The listener is replaced on every bind, so a recycled holder always
                            // captures the messageID of the row it currently shows.
                            holder.messageSenderPicture.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    CharSequence[] options = new CharSequence[]{"Effacer photo?"};
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(holder.itemView.getContext());
                                    builder.setItems(options, (dialog, which) -> {
                                        // The dialog has a single entry, so index 0 is the only
                                        // choice that deletes.
                                        if (which == 0) {
                                            // Deletes from both copies; the row disappears when
                                            // the query listener sees the user-side deletion.
                                            mMessageRef.document(messageID).delete();
                                            uMessageRef.document(messageID).delete();
                                        }
                                    });
                                    builder.show();
                                    return true;
                                }
                            });
                        } else {
                            // Any row whose from differs from the current user shows its message
                            // field as black text with its formatted date, on the receiver side.
                            holder.linearLayout_l.setVisibility(View.VISIBLE);
                            holder.linearLayout_l2.setVisibility(View.VISIBLE);
                            holder.receiverMessageText.setVisibility(View.VISIBLE);
                            holder.receiverMessageDate.setVisibility(View.VISIBLE);
                            holder.receiverMessageText.setTextColor(Color.BLACK);
                            holder.receiverMessageText.setText(message);
                            holder.receiverMessageDate.setText(formattedDate);
                        }
                    }

                    @NonNull
                    @Override
                    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                        // Inflating with the parent but without attaching lets the RecyclerView
                        // add the row and apply the parent's layout parameters.
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_messages_layout, parent, false);
                        return new MessageViewHolder(view);
                    }
                };

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // positionStart is the index of the first new row. When the sixth message in
                // timeStamp order arrives, it is 5, and the list scrolls to it.
                recyclerView.scrollToPosition(positionStart);
            }
        });

        recyclerView.setAdapter(adapter);
        // Attaches the Firestore snapshot listener; rows appear as the first snapshot arrives, and
        // later changes rebind them until stopListening.
        adapter.startListening();
    }

    /** The list listens while its view lives; a view made again from the back stack listens anew. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.stopListening();
    }
}
