/*
 * Shows one forum topic's messages as a live list and lets the signed-in user post text and reply
 * to, copy, delete, report and play messages. onCreateView reads the topic title, body and last
 * read position from the navigation arguments and builds references under Topics/{title}. It then
 * starts the blacklist watch, and conversation() binds a Firestore-backed adapter to the salon
 * subcollection ordered by timeStamp. Each bound row shows a text, audio or image message on the
 * user's side or the other side, wires long presses to one shared action toolbar, and records the
 * furthest position seen in messageStatus/{uid}. A reply picked by long press or swipe is held in
 * replyToClass until SendMessage reads and clears it, while one MediaPlayer field serves every
 * row's play and stop buttons. onDestroyView stops the adapter and the blacklist listener that
 * onCreateView started.
 */
package com.hc.chretiensetcomplementaires3;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.AggregateQuery;
import com.google.firebase.firestore.AggregateQuerySnapshot;
import com.google.firebase.firestore.AggregateSource;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.hc.chretiensetcomplementaires3.Models.GroupeMessages;
import com.hc.chretiensetcomplementaires3.Models.MyInfos;
import com.hc.chretiensetcomplementaires3.Models.ReplyTo;
import com.hc.chretiensetcomplementaires3.Models.Tricks;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TopicFragment extends Fragment {

    /**
     * Set in onCreateView before any reference below is built. Every read and write in this class
     * goes through this instance, including the per-row lookups made during binding.
     */
    private FirebaseFirestore db;
    /**
     * currentUserID decides which side each message is drawn on and names the messageStatus and
     * blacklist documents. currentUserName is written into each sent message and may be replaced
     * later by SetMyInfos once its read completes.
     */
    private String currentUserID,currentUserName;
    private Uri fileUri;
    private final String checker = "image";
    private ProgressDialog loadingBar;
    /**
     * Label whose click jumps to the first row of the latest insert. Its click listener is
     * replaced by the adapter observer each time rows are inserted, so it acts on the most recent
     * batch.
     */
    private TextView newMessage;
    private String myUrl = " ";
    private EditText MessageInputText;
    private ScrollView scrollView;
    /**
     * Topic messages in ascending timeStamp order, oldest first. The adapter lists this query and
     * each reply lookup counts on it, so a counted position lines up with a list row only because
     * both use this same order.
     */
    private Query mQuery;
    /**
     * The collapse and expand controls for the topic body's scroll view; after either is clicked
     * exactly one of the pair is visible and the other is INVISIBLE.
     */
    private ImageButton button_expendLess, button_expendMore;
    /**
     * The one player shared by all audio rows. Each play tap releases whatever instance the field
     * holds and assigns a new one, so starting a clip on any row ends the clip playing on another.
     */
    MediaPlayer mediaPlayer;
    /**
     * The pending reply: quoted message ID, quoted text, type and image tag, filled by a long
     * press or a swipe. SendMessage picks its reply branch from these values and resets them to
     * empty after sending; the cancel button resets them too.
     */
    ReplyTo replyToClass;
    /**
     * Bar shown during a long-press selection in place of the main toolbar; it hides again when an
     * action finishes or a bubble is tapped.
     */
    private LinearLayout actionToolbar;
    /**
     * Shared action buttons. Every long press replaces their click listeners, so they act on the
     * row pressed last. ref_image shows a quoted image and keeps that image's URL in its tag for
     * SendMessage.
     */
    private ImageView replyTo_button,copy_button,ref_image,moreButton, delete_button;
    private Toolbar toolbar;
    /**
     * Cancels the pending reply. A swipe shows it, and SendMessage hides it again even when the
     * input is empty.
     */
    private ImageButton deleteAnswerButton;
    /**
     * Single worker thread; the play code only uses it to hop back onto the UI thread, where the
     * player is started.
     */
    private ExecutorService executorService;
    /**
     * Created on the main thread in onCreateView. During playback a runnable reposts itself here
     * every 100 ms; removeCallbacksAndMessages(null) on completion or stop clears all of its
     * pending posts.
     */
    private Handler handler;
    /**
     * Shared holder for the furthest list position recorded as read, and for the path and text of
     * a message being reported between confirmReport and reportMessage.
     */
    Tricks tricks;
    /**
     * Request code for the write-storage permission; onRequestPermissionsResult matches answers
     * against it.
     */
    private static final int WRITE_CODE = 2608;

    /**
     * MainActivity's profile object; its name and image are copied into every message this screen
     * sends.
     */
    private MyInfos myInfos;
    /**
     * Topic title from the arguments. It is the ID of the Topics document and appears in the path
     * of reported messages.
     */
    String title;

    /**
     * topicRef is Topics/{title}; messageStatusRef is Topics/{title}/messageStatus/{uid},
     * overwritten while rows are bound.
     */
    DocumentReference messageStatusRef,topicRef;
    /**
     * Topics/{title}/salon, one document per message; the adapter, the reply lookups, deletes and
     * sends all use it.
     */
    CollectionReference salonRef;
    /**
     * TopicsBlackList collection; a document named by the user's UID blocks sending in this
     * screen.
     */
    CollectionReference topicBlackList;
    /**
     * Read by the send button before each send; only the blacklist listener sets it true, and
     * BlackListControl resets it to false.
     */
    Boolean block_boolean = false;
    private RecyclerView recyclerView;
    /**
     * Created and started in conversation(); onDestroyView stops it.
     */
    private FirestoreRecyclerAdapter<GroupeMessages, MessageViewHolder> adapter;
    /**
     * Handle of the blacklist snapshot listener, removed in onDestroyView so the listener does not
     * outlive the view.
     */
    private ListenerRegistration blackListRegistration;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Preview of the quoted text above the input. It is hidden when there is no reply, and kept
     * INVISIBLE with a placeholder when the reply is an image.
     */
    private TextView ref_reply;

    /**
     * Found from the activity's host view; used to open a tapped image full size.
     */
    private NavController navController;

    /**
     * Local date and time strings, set by SendMessage and written as Localdate and time on each
     * message it sends.
     */
    private String saveCurrentDate;
    private String saveCurrentTime;

    /**
     * Inflates the topic screen, reads its arguments, builds the Firestore references and wires
     * the header and send controls, then starts the blacklist watch and the message list. Order
     * matters here: currentUserID must be set before messageStatusRef and BlackListControl use it,
     * and every view a row touches must be found before conversation() starts binding.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_topic, container, false);

        // fromBundle reads the title, body and lastPosition arguments from getArguments().
        TopicFragmentArgs topicFragmentArgs = TopicFragmentArgs.fromBundle(getArguments());

        navController = Navigation.findNavController(requireActivity(),R.id.fragment);

        tricks = new Tricks();

        title = topicFragmentArgs.getTitle();
        String body = topicFragmentArgs.getBody();
        // toIntExact throws ArithmeticException if the stored long does not fit in an int. The
        // value seeds tricks, so binding records only rows at or past this position.
        int lastPosition = Math.toIntExact(topicFragmentArgs.getLastPosition());

        tricks.setLastPosition(lastPosition);

        db = FirebaseFirestore.getInstance();
        // The topic title is the document ID, so messages, status documents and reported paths all
        // hang under Topics/{title}.
        topicRef = db.collection("Topics").document(title);
        salonRef = topicRef.collection("salon");
        topicBlackList = db.collection("TopicsBlackList");
        // The cast requires the host activity to be MainActivity; myInfos is its shared profile
        // object, not a copy made here.
        myInfos = ((MainActivity)requireActivity()).myInfos;
        // requireNonNull throws NullPointerException when no user is signed in; the screen cannot
        // be built without a UID.
        currentUserID = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();

        // With no cached name, SetMyInfos reads UserCard/{uid} in the background. The next
        // statement still reads the empty name, and currentUserName is replaced only when that
        // read completes.
        if(TextUtils.isEmpty(myInfos.getName())) {

            SetMyInfos();

        }

        currentUserName = myInfos.getName();
        loadingBar = new ProgressDialog(getContext());

        actionToolbar = view.findViewById(R.id.action_toolbar);
        toolbar = view.findViewById(R.id.main_page_toolbar);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        // Once the toolbar is the support action bar, getSupportActionBar() returns it, and its
        // title becomes the topic title.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setTitle(title);

        TextView topic_body = view.findViewById(R.id.topic_body2);

        topic_body.setText(body);

        recyclerView = view.findViewById(R.id.topic_messages_list_of_users);
        ImageButton SendMessageButton = view.findViewById(R.id.send_message_btn);
        MessageInputText = view.findViewById(R.id.input_message);
        ref_reply = view.findViewById(R.id.id_ref_reply);
        replyTo_button = view.findViewById(R.id.id_reply_to_2);
        delete_button = view.findViewById(R.id.id_delete_2);
        // Delete stays hidden until a long press on one of the user's own messages shows it.
        delete_button.setVisibility(View.INVISIBLE);
        copy_button = view.findViewById(R.id.id_content_copy_2);
        button_expendLess = view.findViewById(R.id.expend_less);
        button_expendMore = view.findViewById(R.id.expend_more);
        ref_image = view.findViewById(R.id.id_ref_image);
        scrollView = view.findViewById(R.id.scrowllview2);
        moreButton = view.findViewById(R.id.id_more_2);
        executorService = Executors.newSingleThreadExecutor();
        // A Handler built with no Looper argument binds to the current thread's looper, which is
        // the main thread here.
        handler = new Handler();
        // Initial player, so the first play tap has an instance to release before it creates its
        // own.
        mediaPlayer = new MediaPlayer();
        newMessage = view.findViewById(R.id.id_new_message);
        replyToClass = new ReplyTo();
        deleteAnswerButton = view.findViewById(R.id.imageButton2);

        // stackFromEnd lays rows out from the bottom, so the latest messages sit next to the input
        // box.
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        // One status document per user per topic; binding overwrites it with the furthest message
        // seen.
        messageStatusRef = topicRef.collection("messageStatus").document(currentUserID);

        // Built before conversation(), which both hands it to the adapter and counts on it for
        // reply positions.
        mQuery = salonRef.orderBy("timeStamp");

        // Collapsing hides the topic body and swaps the collapse button for the expand button;
        // expanding below reverses both steps.
        button_expendLess.setOnClickListener(view1 -> {

            scrollView.setVisibility(View.GONE);
            button_expendLess.setVisibility(View.INVISIBLE);
            button_expendMore.setVisibility(View.VISIBLE);

        });

        button_expendMore.setOnClickListener(view1 -> {

            scrollView.setVisibility(View.VISIBLE);
            button_expendLess.setVisibility(View.VISIBLE);
            button_expendMore.setVisibility(View.INVISIBLE);

        });

        // Runs before any send can happen: it resets block_boolean and starts the listener that
        // may set it.
        BlackListControl();

        SendMessageButton.setOnClickListener(view1 -> {

            // A blocked user gets the keyboard closed and a notice, and nothing is written.
            if(block_boolean) {

                closeKeyboard();
                Toast.makeText(getContext(), "Vous ne pouvez plus intervenir dans les forums de discussion...", Toast.LENGTH_SHORT).show();

            }

            else {

                SendMessage();

            }

        });

        // Cancelling empties every reply field and preview, so SendMessage's empty replyTo check
        // takes the plain-message branch. It also ends any selection by restoring the main
        // toolbar.
        deleteAnswerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                replyToClass.setReplyToMessageID("");
                ref_reply.setText("");
                replyToClass.setReplyTo("");
                ref_reply.setVisibility(View.GONE);
                ref_image.setVisibility(View.GONE);
                replyToClass.setType("");
                actionToolbar.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                ref_image.setTag("");
                replyToClass.setReplyTag("");
                deleteAnswerButton.setVisibility(View.GONE);

            }
        });

        // Called last, after every view the rows touch has been found.
        conversation();

        return view;

    }

    /**
     * Builds the Firestore-backed adapter for the ordered query, the swipe-to-reply helper and the
     * insert observer, then attaches the adapter and starts listening. Rows are rebuilt from
     * snapshots as messages are added, changed or removed, so each bind resets the row's parts
     * before drawing. Listening lasts until onDestroyView calls stopListening.
     */
    private void conversation() {

        // No lifecycle owner is set on these options, so listening is started here and stopped by
        // hand in onDestroyView.
        FirestoreRecyclerOptions<GroupeMessages> options =
                new FirestoreRecyclerOptions.Builder<GroupeMessages>()
                        .setQuery(mQuery, GroupeMessages.class)
                        .build();

        adapter =
                new FirestoreRecyclerAdapter<GroupeMessages, MessageViewHolder>(options) {
                    // Draws one message: hides every part of the recycled row, shows the parts for
                    // its type and side, wires its taps and long presses, then records it as read
                    // when it is at or past the stored position. Reply positions come from server
                    // count queries stored on the model, so a tap on a quote scrolls to the right
                    // row only after that lookup has finished.
                    @Override
                    protected void onBindViewHolder(@NonNull MessageViewHolder holder, int position, @NonNull GroupeMessages model) {

                        // The document ID is used for delete, reply and report; for messages
                        // written by SendMessage it equals their messageID field.
                        String messageID = getSnapshots().getSnapshot(position).getId();

                        // The sender's UID; compared with currentUserID to choose the right side
                        // for the user's own messages and the left side for everyone else.
                        String from = model.getFrom();
                        Timestamp timeStamp = model.getTimeStamp();
                        String profileImage = model.getSenderProfileImage();
                        String type = model.getType();
                        // Non-empty only on messages sent as a reply to an audio message;
                        // SendMessage writes the marker.
                        String replyToVoice = model.getReplyToVoice();
                        // Placeholder shown while a just-sent message's server timestamp is still
                        // null in the local snapshot.
                        String senderDate = "00:00";

                        if(timeStamp != null) {

                            Date date = timeStamp.toDate();

                            // Hours and minutes, a dash, then day, abbreviated French month and
                            // year, formatted in UTC rather than in the device's zone.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm '-' dd MMM yyyy", Locale.FRENCH);
                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            senderDate = simpleDateFormat.format(date);

                        }

                        // A message with no sender keeps whatever the recycled row last showed and
                        // is not recorded as read.
                        if(from != null) {

                            // Holders are reused, so every part is hidden first; without this a
                            // text row could keep an audio bar, picture or quote from the message
                            // it showed before.
                            holder.receiverMessageText.setVisibility(View.GONE);
                            holder.receiverProfileImage.setVisibility(View.GONE);
                            holder.senderMessageText.setVisibility(View.GONE);
                            holder.messageSenderPicture.setVisibility(View.GONE);
                            holder.messageReceiverPicture.setVisibility(View.GONE);
                            holder.otherUserName.setVisibility(View.GONE);
                            holder.senderMessageDate.setVisibility(View.GONE);
                            holder.receiverMessageDate.setVisibility(View.GONE);
                            holder.linearLayout_l.setVisibility(View.GONE);
                            holder.linearLayout_r.setVisibility(View.GONE);
                            holder.linearLayout_l2.setVisibility(View.GONE);
                            holder.linearLayout_r2.setVisibility(View.GONE);
                            holder.ll_audio_l.setVisibility(View.GONE);
                            holder.ll_audio_r.setVisibility(View.GONE);
                            holder.date_audio_l.setVisibility(View.GONE);
                            holder.myReplyTo.setVisibility(View.GONE);
                            holder.replyTo_left.setVisibility(View.GONE);
                            holder.reply_pic_l.setVisibility(View.GONE);
                            holder.reply_pic_r.setVisibility(View.GONE);
                            holder.ll_voice_reply_l.setVisibility(View.GONE);
                            holder.ll_voice_reply_r.setVisibility(View.GONE);


                            // type must not be null, as a switch on a null String throws
                            // NullPointerException. An unknown type leaves the row blank but still
                            // counts toward the read position below.
                            switch (type) {

                                case "text":

                                    // The user's own text is drawn in the right-side bubble with
                                    // its date.
                                    if(from.equals(currentUserID)) {

                                        holder.linearLayout_r.setVisibility(View.VISIBLE);
                                        holder.linearLayout_r2.setVisibility(View.VISIBLE);
                                        holder.senderMessageText.setVisibility(View.VISIBLE);
                                        holder.senderMessageDate.setVisibility(View.VISIBLE);
                                        holder.senderMessageText.setBackgroundResource(R.drawable.sender_messages_layout);
                                        holder.senderMessageText.setTextColor(Color.BLACK);
                                        holder.senderMessageText.setText(model.getMessage() );
                                        holder.senderMessageDate.setText(senderDate);

                                        // Both quote fields are read up front; each drives its own
                                        // preview below, and a message may carry either or both.
                                        String myReplyTo = model.getReplyTo();
                                        String myReplyToImage = model.getReplyToImage();

                                        // A quoted image means this text answers an image message;
                                        // its URL is loaded into the small right-side preview.
                                        if(!TextUtils.isEmpty(myReplyToImage)) {

                                            holder.reply_pic_r.setVisibility(View.VISIBLE);

                                            try {
                                                // Glide.with throws when getActivity() is null or
                                                // its activity is destroyed, which can happen if a
                                                // bind runs after the fragment leaves; the catch
                                                // lets the rest of the row bind.
                                                Glide.with(getActivity()).load(myReplyToImage).into(holder.reply_pic_r);

                                            }

                                            catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // The quoted message's ID, written by SendMessage with
                                            // every reply; the lookup below needs it as a document
                                            // ID.
                                            String myReplyToMessageID = model.getReplyToMessageID();

                                            // The replied message's list position is the number of messages up to its timestamp, minus one
                                            salonRef.document(myReplyToMessageID).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                @Override
                                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                    if(task.isSuccessful()) {

                                                        DocumentSnapshot snapshot = task.getResult();
                                                        // If the quoted message has been deleted, its
                                                        // preview is hidden rather than left pointing at
                                                        // nothing.
                                                        if(snapshot.exists()) {

                                                            Timestamp timeStamp = snapshot.getTimestamp("timeStamp");
                                                            AggregateQuery countQuery = mQuery.endAt(timeStamp).count();
                                                            countQuery.get(AggregateSource.SERVER).addOnCompleteListener(new OnCompleteListener<AggregateQuerySnapshot>() {
                                                                @Override
                                                                public void onComplete(@NonNull Task<AggregateQuerySnapshot> task) {
                                                                    if(task.isSuccessful()) {

                                                                        AggregateQuerySnapshot snapshot = task.getResult();
                                                                        // Worked example: twelve messages up to and
                                                                        // including the quoted one's timestamp give a count
                                                                        // of 12 and a stored position of 11.
                                                                        int intPos = (int) snapshot.getCount();
                                                                        // A count of zero leaves the stored position as it
                                                                        // was.
                                                                        if(intPos > 0) {

                                                                            model.setReplyToPosition2(intPos - 1);
                                                                        }
                                                                    }

                                                                }
                                                            });
                                                        }

                                                        else {

                                                            holder.reply_pic_r.setVisibility(View.GONE);

                                                        }

                                                    }

                                                }
                                            });

                                            // Until the count query returns, this tap scrolls to
                                            // whatever position the model held before.
                                            holder.reply_pic_r.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                    recyclerView.scrollToPosition(model.getReplyToPosition2());

                                                }
                                            });
                                        }

                                        else {

                                            // Clears a bitmap that the recycled view may still
                                            // hold from another row.
                                            holder.reply_pic_r.setVisibility(View.GONE);
                                            holder.reply_pic_r.setImageBitmap(null);
                                        }

                                        // A quoted text shows the reply label above the bubble;
                                        // tapping it scrolls to the quoted message once its
                                        // position is known.
                                        if(!TextUtils.isEmpty(myReplyTo)) {

                                            holder.myReplyTo.setVisibility(View.VISIBLE);
                                            holder.myReplyTo.setText(model.getReplyTo());

                                            String myReplyToMessageID = model.getReplyToMessageID();

                                            // The same timestamp count runs again for the quoted
                                            // text, so a row with both a quoted image and a quoted
                                            // text starts two lookups that store the same
                                            // position.
                                            salonRef.document(myReplyToMessageID).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                @Override
                                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                    if(task.isSuccessful()) {


                                                        DocumentSnapshot snapshot = task.getResult();
                                                        if(snapshot.exists()) {

                                                            Timestamp timeStamp = snapshot.getTimestamp("timeStamp");
                                                            AggregateQuery countQuery = mQuery.endAt(timeStamp).count();
                                                            countQuery.get(AggregateSource.SERVER).addOnCompleteListener(new OnCompleteListener<AggregateQuerySnapshot>() {
                                                                @Override
                                                                public void onComplete(@NonNull Task<AggregateQuerySnapshot> task) {
                                                                    if(task.isSuccessful()) {

                                                                        AggregateQuerySnapshot snapshot = task.getResult();
                                                                        int intPos = (int) snapshot.getCount();
                                                                        if(intPos > 0) {

                                                                            model.setReplyToPosition2(intPos - 1);
                                                                        }
                                                                    }

                                                                }
                                                            });
                                                        }

                                                        else {

                                                            // The quoted message no longer exists, so the label
                                                            // is hidden.
                                                            holder.myReplyTo.setVisibility(View.GONE);

                                                        }

                                                    }

                                                }
                                            });

                                            holder.myReplyTo.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                    recyclerView.scrollToPosition(model.getReplyToPosition2());

                                                }
                                            });
                                        }

                                        else {

                                            // Emptied as well as hidden, so a later bind of this
                                            // holder cannot show stale quote text.
                                            holder.myReplyTo.setVisibility(View.GONE);
                                            holder.myReplyTo.setText("");
                                        }

                                        // Only the presence of replyToVoice matters: it shows the
                                        // voice-reply badge.
                                        if (!TextUtils.isEmpty(replyToVoice)) {

                                            holder.ll_voice_reply_r.setVisibility(View.VISIBLE);

                                            String replyToMessageID = model.getReplyToMessageID();
                                            // A third copy of the position lookup, feeding the
                                            // voice badge's tap.
                                            salonRef.document(replyToMessageID).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                @Override
                                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {

                                                    if (task.isSuccessful()) {


                                                        DocumentSnapshot snapshot = task.getResult();
                                                        if (snapshot.exists()) {

                                                            Timestamp timeStamp = snapshot.getTimestamp("timeStamp");
                                                            AggregateQuery countQuery = mQuery.endAt(timeStamp).count();
                                                            countQuery.get(AggregateSource.SERVER).addOnCompleteListener(new OnCompleteListener<AggregateQuerySnapshot>() {
                                                                @Override
                                                                public void onComplete(@NonNull Task<AggregateQuerySnapshot> task) {
                                                                    if (task.isSuccessful()) {

                                                                        AggregateQuerySnapshot snapshot = task.getResult();
                                                                        int intPos = (int) snapshot.getCount();
                                                                        if (intPos > 0) {

                                                                            model.setReplyToPosition2(intPos - 1);
                                                                        }
                                                                    }

                                                                }
                                                            });
                                                        } else {

                                                            // Quoted audio message deleted, so the badge is
                                                            // hidden.
                                                            holder.ll_voice_reply_r.setVisibility(View.GONE);

                                                        }

                                                    }

                                                }
                                            });

                                            holder.ll_voice_reply_r.setOnClickListener(view -> {

                                                recyclerView.scrollToPosition(model.getReplyToPosition2());

                                            });

                                        } else {

                                            holder.ll_voice_reply_r.setVisibility(View.GONE);

                                        }

                                        // A long press on the user's own text starts selection:
                                        // the action toolbar replaces the main toolbar, the row is
                                        // tinted, and the shared buttons are rebound to this row
                                        // until another long press rebinds them.
                                        holder.linearLayout_r.setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View view) {

                                                actionToolbar.setVisibility(View.VISIBLE);
                                                delete_button.setVisibility(View.VISIBLE);
                                                copy_button.setVisibility(View.VISIBLE);
                                                toolbar.setVisibility(View.INVISIBLE);
                                                // getContext() is used here, and
                                                // ContextCompat.getColor throws if it is null, so
                                                // this only runs while the fragment is attached.
                                                holder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.selectedItemColor));

                                                delete_button.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        // Delete resets the tint, then removes the document;
                                                        // the snapshot listener drops the row. The action
                                                        // toolbar stays open until another action closes it.
                                                        holder.itemView.setBackgroundColor(4095);

                                                        salonRef.document(messageID).delete();



                                                    }
                                                });

                                                // The reply button rebound for this row copies its
                                                // ID, body and type into replyToClass and shows the
                                                // quote preview.
                                                replyTo_button.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        holder.itemView.setBackgroundColor(4095);

                                                        // The quote is the message body. A non-empty replyTo
                                                        // makes SendMessage take a reply branch, and the
                                                        // type "text" sends it down the text-reply branch.
                                                        String replyTo = model.getMessage();

                                                        replyToClass.setReplyToMessageID(messageID);
                                                        replyToClass.setReplyTo(replyTo);
                                                        replyToClass.setType(model.getType());
                                                        ref_reply.setText(replyTo);
                                                        ref_reply.setVisibility(View.VISIBLE);
                                                        // A text quote hides any image preview left from an
                                                        // earlier image reply.
                                                        ref_image.setVisibility(View.GONE);
                                                        actionToolbar.setVisibility(View.GONE);
                                                        toolbar.setVisibility(View.VISIBLE);

                                                    }
                                                });

                                                copy_button.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        // Copies the raw message body to the clipboard; the
                                                        // toast uses the application context, which stays
                                                        // valid even if the fragment is leaving.
                                                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                                        clipboard.setText(model.getMessage());
                                                        Toast.makeText(getContext().getApplicationContext(), "Copié", Toast.LENGTH_SHORT).show();

                                                        // After copying, selection ends: tint reset and the
                                                        // main toolbar back.
                                                        holder.itemView.setBackgroundColor(4095);
                                                        actionToolbar.setVisibility(View.GONE);
                                                        toolbar.setVisibility(View.VISIBLE);

                                                    }
                                                });

                                                // The Report button acts on this row's ID and text
                                                // through the confirmation dialog.
                                                moreButton.setOnClickListener(view1 -> confirmReport(holder, messageID, model.getMessage()));

                                                // Returning true consumes the long press, so no
                                                // click is delivered after it.
                                                return true;
                                            }
                                        });

                                        // A short tap on the bubble ends selection: tint reset,
                                        // quote preview cleared, main toolbar back. replyToClass
                                        // is not cleared, so a reply picked earlier is still sent
                                        // unless the cancel button is used.
                                        holder.linearLayout_r.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                holder.itemView.setBackgroundColor(4095);

                                                ref_reply.setText("");
                                                ref_reply.setVisibility(View.GONE);
                                                actionToolbar.setVisibility(View.GONE);
                                                toolbar.setVisibility(View.VISIBLE);

                                            }
                                        });

                                    }

                                    else {

                                        // Two fixed sender IDs get the app's logo as their avatar
                                        // instead of a stored profile image; the same two IDs get
                                        // the Moderateur and Admin labels below.
                                        if(from.equals("MaRagCIoHvfW0b5b0KHTQpBH7in55") || from.equals("ULrugCIoHvfW0b5b0KHTQpBSUq63")) {

                                            try {

                                                Glide.with(getActivity()).load(R.drawable.mini_logo).into(holder.receiverProfileImage);

                                            }

                                            catch (Exception e) {

                                                e.printStackTrace();

                                            }
                                        }

                                        else {

                                            try {

                                                // Other senders show the profile image URL stored on
                                                // the message itself.
                                                Glide.with(getActivity()).load(profileImage).into(holder.receiverProfileImage);

                                            } catch (Exception e) {

                                                e.printStackTrace();

                                            }
                                        }

                                        // Left-side bubble for other senders, with avatar, name,
                                        // text and date all made visible.
                                        holder.linearLayout_l.setVisibility(View.VISIBLE);
                                        holder.linearLayout_l2.setVisibility(View.VISIBLE);
                                        holder.receiverProfileImage.setVisibility(View.VISIBLE);
                                        holder.receiverMessageText.setVisibility(View.VISIBLE);
                                        holder.receiverMessageDate.setVisibility(View.VISIBLE);
                                        holder.otherUserName.setVisibility(View.VISIBLE);

                                        holder.receiverMessageText.setBackgroundResource(R.drawable.receiver_messages_layout);
                                        holder.receiverMessageText.setTextColor(Color.BLACK);
                                        holder.receiverMessageText.setText(model.getMessage());
                                        // The message's stored name is shown first; the fixed IDs
                                        // below replace it.
                                        holder.otherUserName.setText(model.getName());
                                        holder.receiverMessageDate.setText(senderDate);

                                        String replyTo = model.getReplyTo();
                                        String replyToImage = model.getReplyToImage();

                                        // The label set here overrides whatever name the message
                                        // holds.
                                        if(from.equals("MaRagCIoHvfW0b5b0KHTQpBH7in55")) {

                                            holder.otherUserName.setText("Moderateur");

                                        }

                                        else if(from.equals("ULrugCIoHvfW0b5b0KHTQpBSUq63")) {

                                            holder.otherUserName.setText("Admin");

                                        }


                                        // Messages with no sender name are backfilled: the
                                        // sender's UserCard name and image are merged into the
                                        // message, and the snapshot listener then redraws the row.
                                        // Until that write lands, each bind of such a row starts
                                        // another read.
                                        if(TextUtils.isEmpty(model.getName())) {

                                            db.collection("UserCard").document(from).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                @Override
                                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                    if(task.isSuccessful()) {

                                                        DocumentSnapshot snapshot = task.getResult();
                                                        // A sender with no UserCard leaves the message as it
                                                        // is.
                                                        if(snapshot.exists()) {

                                                            String name = snapshot.getString("name");
                                                            String image = snapshot.getString("image");

                                                            // Both keys match the message's own fields, so the
                                                            // model picks them up on the next snapshot.
                                                            HashMap userMap = new HashMap();
                                                            userMap.put("senderProfileImage",image);
                                                            userMap.put("name",name);
                                                            // Merge keeps every other field of the message.
                                                            salonRef.document(messageID).set(userMap, SetOptions.merge());

                                                        }

                                                    }
                                                }
                                            });
                                        }

                                        // Another sender quoting an image: the same preview,
                                        // lookup and tap as on the right side, using the left-side
                                        // views.
                                        if(!TextUtils.isEmpty(replyToImage)) {

                                            holder.reply_pic_l.setVisibility(View.VISIBLE);
                                            Glide.with(getActivity()).load(replyToImage).into(holder.reply_pic_l);

                                            // ID of the message being answered, needed as a
                                            // document ID for the lookup below.
                                            String myReplyToMessageID = model.getReplyToMessageID();

                                            // Position lookup for the left-side image quote,
                                            // storing the same zero-based position on the model.
                                            salonRef.document(myReplyToMessageID).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                @Override
                                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                    if(task.isSuccessful()) {

                                                        DocumentSnapshot snapshot = task.getResult();
                                                        if(snapshot.exists()) {

                                                            Timestamp timeStamp = snapshot.getTimestamp("timeStamp");
                                                            AggregateQuery countQuery = mQuery.endAt(timeStamp).count();
                                                            countQuery.get(AggregateSource.SERVER).addOnCompleteListener(new OnCompleteListener<AggregateQuerySnapshot>() {
                                                                @Override
                                                                public void onComplete(@NonNull Task<AggregateQuerySnapshot> task) {
                                                                    if(task.isSuccessful()) {

                                                                        AggregateQuerySnapshot snapshot = task.getResult();
                                                                        int intPos = (int) snapshot.getCount();
                                                                        if(intPos > 0) {

                                                                            model.setReplyToPosition2(intPos - 1);
                                                                        }
                                                                    }

                                                                }
                                                            });
                                                        }

                                                        else {

                                                            // Quoted message gone, so the left preview is
                                                            // hidden.
                                                            holder.reply_pic_l.setVisibility(View.GONE);

                                                        }

                                                    }

                                                }
                                            });

                                            // Scrolls to the quoted message once its position has
                                            // been stored.
                                            holder.reply_pic_l.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                    recyclerView.scrollToPosition(model.getReplyToPosition2());

                                                }
                                            });
                                        }

                                        else {

                                            // Clears any bitmap the reused view held.
                                            holder.reply_pic_l.setVisibility(View.GONE);
                                            holder.reply_pic_l.setImageBitmap(null);
                                        }

                                        // Quoted text on the left bubble, with its own lookup so a
                                        // tap can scroll to the source.
                                        if(!TextUtils.isEmpty(replyTo)) {

                                            holder.replyTo_left.setVisibility(View.VISIBLE);
                                            holder.replyTo_left.setText(model.getReplyTo());

                                            String myReplyToMessageID = model.getReplyToMessageID();

                                            // Counts messages up to the quoted one's timestamp to
                                            // find its row.
                                            salonRef.document(myReplyToMessageID).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                @Override
                                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                    if(task.isSuccessful()) {


                                                        DocumentSnapshot snapshot = task.getResult();
                                                        if(snapshot.exists()) {

                                                            Timestamp timeStamp = snapshot.getTimestamp("timeStamp");
                                                            AggregateQuery countQuery = mQuery.endAt(timeStamp).count();
                                                            countQuery.get(AggregateSource.SERVER).addOnCompleteListener(new OnCompleteListener<AggregateQuerySnapshot>() {
                                                                @Override
                                                                public void onComplete(@NonNull Task<AggregateQuerySnapshot> task) {
                                                                    if(task.isSuccessful()) {

                                                                        AggregateQuerySnapshot snapshot = task.getResult();
                                                                        int intPos = (int) snapshot.getCount();
                                                                        if(intPos > 0) {

                                                                            model.setReplyToPosition2(intPos - 1);
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                        }

                                                        else {

                                                            holder.replyTo_left.setVisibility(View.GONE);

                                                        }

                                                    }

                                                }
                                            });

                                            // Tapping the left quote label scrolls to the quoted
                                            // message.
                                            holder.replyTo_left.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                    recyclerView.scrollToPosition(model.getReplyToPosition2());

                                                }
                                            });
                                        }

                                        else {

                                            // Emptied as well as hidden so a reused holder shows
                                            // no stale quote.
                                            holder.replyTo_left.setVisibility(View.GONE);
                                            holder.replyTo_left.setText("");
                                        }

                                        // Voice-reply badge on the left side, shown when the
                                        // message answered an audio message.
                                        if (!TextUtils.isEmpty(replyToVoice)) {

                                            holder.ll_voice_reply_l.setVisibility(View.VISIBLE);

                                            String replyToMessageID = model.getReplyToMessageID();
                                            // Position lookup for the quoted audio message,
                                            // feeding the badge's tap.
                                            salonRef.document(replyToMessageID).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                @Override
                                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {

                                                    if (task.isSuccessful()) {


                                                        DocumentSnapshot snapshot = task.getResult();
                                                        if (snapshot.exists()) {

                                                            Timestamp timeStamp = snapshot.getTimestamp("timeStamp");
                                                            AggregateQuery countQuery = mQuery.endAt(timeStamp).count();
                                                            countQuery.get(AggregateSource.SERVER).addOnCompleteListener(new OnCompleteListener<AggregateQuerySnapshot>() {
                                                                @Override
                                                                public void onComplete(@NonNull Task<AggregateQuerySnapshot> task) {
                                                                    if (task.isSuccessful()) {

                                                                        AggregateQuerySnapshot snapshot = task.getResult();
                                                                        int intPos = (int) snapshot.getCount();
                                                                        if (intPos > 0) {

                                                                            model.setReplyToPosition2(intPos - 1);
                                                                        }
                                                                    }

                                                                }
                                                            });
                                                        } else {

                                                            // Quoted audio gone, so the badge is hidden.
                                                            holder.ll_voice_reply_l.setVisibility(View.GONE);

                                                        }

                                                    }

                                                }
                                            });

                                            // Scrolls to the quoted audio message.
                                            holder.ll_voice_reply_l.setOnClickListener(view -> {

                                                recyclerView.scrollToPosition(model.getReplyToPosition2());

                                            });

                                        } else {

                                            holder.ll_voice_reply_l.setVisibility(View.GONE);

                                        }

                                        // Other senders' messages offer reply, copy and report;
                                        // delete is hidden.
                                        holder.linearLayout_l.setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View view) {


                                                // Selection for another sender's text shows the
                                                // action toolbar with copy visible and delete
                                                // hidden.
                                                actionToolbar.setVisibility(View.VISIBLE);
                                                delete_button.setVisibility(View.INVISIBLE);
                                                copy_button.setVisibility(View.VISIBLE);
                                                toolbar.setVisibility(View.INVISIBLE);
                                                holder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.selectedItemColor));

                                                // Reply to another sender's text, with the same
                                                // fields and the same text-reply type as for the
                                                // user's own.
                                                replyTo_button.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        holder.itemView.setBackgroundColor(4095);

                                                        String replyTo = model.getMessage();

                                                        replyToClass.setReplyToMessageID(messageID);
                                                        replyToClass.setReplyTo(replyTo);
                                                        replyToClass.setType(model.getType());
                                                        ref_reply.setText(replyTo);
                                                        ref_reply.setVisibility(View.VISIBLE);
                                                        ref_image.setVisibility(View.GONE);
                                                        actionToolbar.setVisibility(View.GONE);
                                                        toolbar.setVisibility(View.VISIBLE);

                                                    }
                                                });



                                                // Copy for another sender's text, ending selection
                                                // afterwards.
                                                copy_button.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                                        clipboard.setText(model.getMessage());
                                                        Toast.makeText(getContext().getApplicationContext(), "Copié", Toast.LENGTH_SHORT).show();

                                                        holder.itemView.setBackgroundColor(4095);
                                                        actionToolbar.setVisibility(View.GONE);
                                                        toolbar.setVisibility(View.VISIBLE);

                                                    }
                                                });

                                                // Report for this row through the confirmation
                                                // dialog.
                                                moreButton.setOnClickListener(view1 -> confirmReport(holder, messageID, model.getMessage()));

                                                return true;
                                            }
                                        });

                                        // A tap ends selection as on the right side, leaving
                                        // replyToClass as it is.
                                        holder.linearLayout_l.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                holder.itemView.setBackgroundColor(4095);

                                                ref_reply.setText("");
                                                ref_reply.setVisibility(View.GONE);
                                                actionToolbar.setVisibility(View.GONE);
                                                toolbar.setVisibility(View.VISIBLE);

                                            }
                                        });

                                    }

                                    break;

                                // Audio rows: the user's own audio plays model.getMessage() as its
                                // data source, while other senders' audio is fetched from Storage
                                // by message ID and cached as a local file.
                                case "audio":

                                    // The clip length as a string of whole seconds; when it is
                                    // empty the duration label keeps what it showed before.
                                    String length = model.getLength();

                                    // The user's own audio uses the right-side player views and
                                    // the date_audio_l date label.
                                    if(from.equals(currentUserID)) {

                                        holder.linearLayout_l.setVisibility(View.GONE);
                                        holder.ll_audio_r.setVisibility(View.VISIBLE);
                                        holder.date_audio_l.setVisibility(View.VISIBLE);
                                        holder.date_audio_l.setText(senderDate);

                                        if(!TextUtils.isEmpty(length)) {

                                            // Worked example: 125 gives minutes 125 % 3600 / 60 =
                                            // 2 and seconds 5, shown as 02:05; 3725 also shows
                                            // 02:05, because whole hours are dropped. A value that
                                            // is not a whole number makes parseInt throw
                                            // NumberFormatException.
                                            int totalSeconds = Integer.parseInt(length);
                                            int minutes = totalSeconds % 3600 / 60;
                                            int seconds = totalSeconds % 60;

                                            String duration_copy = String.format(Locale.getDefault(),"%02d:%02d",minutes,seconds);

                                            holder.tv_audio_r.setText(duration_copy);

                                        }

                                        // A long press offers delete, reply and report. Copy is
                                        // hidden because an audio message has no text to copy.
                                        holder.ll_audio_r.setOnLongClickListener(view -> {

                                            actionToolbar.setVisibility(View.VISIBLE);
                                            delete_button.setVisibility(View.VISIBLE);
                                            toolbar.setVisibility(View.INVISIBLE);
                                            holder.itemView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.selectedItemColor));

                                            // Delete for the user's own audio, rebound on each
                                            // long press.
                                            delete_button.setOnClickListener(view1 -> {

                                                holder.itemView.setBackgroundColor(4095);

                                                // Removes only the Firestore document; this code
                                                // does not touch the audio file in Storage.
                                                salonRef.document(messageID).delete();

                                            });

                                            // Replying to audio stores the fixed quote "audio" and
                                            // the model's type "audio", which sends SendMessage
                                            // down its voice-reply branch.
                                            replyTo_button.setOnClickListener(view1 -> {

                                                holder.itemView.setBackgroundColor(4095);

                                                replyToClass.setReplyToMessageID(messageID);
                                                ref_reply.setText("audio");
                                                replyToClass.setReplyTo("audio");
                                                ref_reply.setVisibility(View.VISIBLE);
                                                ref_image.setVisibility(View.GONE);
                                                replyToClass.setType(model.getType());
                                                actionToolbar.setVisibility(View.GONE);
                                                toolbar.setVisibility(View.VISIBLE);

                                            });


                                            // Copy is hidden on each long press because the shared
                                            // toolbar may still show it from a text row.
                                            copy_button.setVisibility(View.INVISIBLE);
                                            moreButton.setOnClickListener(view1 -> confirmReport(holder, messageID, model.getMessage()));

                                            // Consumes the long press so no click follows.
                                            return true;
                                        });

                                        // Play for the user's own audio. On Android 13 and later
                                        // READ_MEDIA_AUDIO must be granted first; when it is not,
                                        // the tap only asks for it and plays nothing, so the user
                                        // taps again after granting.
                                        holder.play_r.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                                                    if(checkReadAudioPermission()) {

                                                        try {

                                                            // Each tap releases the player in the shared field, so
                                                            // a clip still playing stops, and builds a new one.
                                                            // prepare() is synchronous, and an unreadable source
                                                            // throws IOException, which is caught below.
                                                            mediaPlayer.release();
                                                            mediaPlayer = new MediaPlayer();
                                                            mediaPlayer.setDataSource(model.getMessage());
                                                            mediaPlayer.prepare();

                                                            // The worker task posts straight back to the UI
                                                            // thread, where the player and the row's views are
                                                            // used.
                                                            executorService.execute(new Runnable() {
                                                                @Override
                                                                public void run() {

                                                                    getActivity().runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {

                                                                            holder.play_r.setVisibility(View.GONE);
                                                                            holder.seekBar_right.setVisibility(View.VISIBLE);
                                                                            holder.stop_r.setVisibility(View.VISIBLE);
                                                                            holder.tv_audio_r.setVisibility(View.GONE);

                                                                            // The seek bar's range is the clip's duration in
                                                                            // milliseconds, so the current position maps
                                                                            // directly onto its progress.
                                                                            holder.seekBar_right.setMax(mediaPlayer.getDuration());
                                                                            mediaPlayer.start();
                                                                            holder.seekBar_right.setProgress(mediaPlayer.getCurrentPosition());
                                                                            // Reposts this runnable every 100 ms; each run
                                                                            // repeats the steps above with the current position,
                                                                            // and the reposting goes on until the completion
                                                                            // listener or Stop clears the handler's queue.
                                                                            handler.postDelayed(this,100);

                                                                            // When the clip ends, the row returns to its idle
                                                                            // look, the player is stopped and released, and all
                                                                            // pending reposts are removed.
                                                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                                @Override
                                                                                public void onCompletion(MediaPlayer mp) {

                                                                                    holder.tv_audio_r.setVisibility(View.VISIBLE);

                                                                                    holder.play_r.setVisibility(View.VISIBLE);
                                                                                    holder.seekBar_right.setVisibility(View.GONE);
                                                                                    holder.stop_r.setVisibility(View.GONE);
                                                                                    mediaPlayer.stop();
                                                                                    mediaPlayer.release();
                                                                                    handler.removeCallbacksAndMessages(null);

                                                                                }
                                                                            });

                                                                        }
                                                                    });

                                                                }
                                                            });

                                                        } catch (IOException e) {

                                                            // prepare() failed before any view changed, so the
                                                            // row stays idle.
                                                            e.printStackTrace();

                                                        }

                                                    }

                                                }

                                                else {

                                                    // Below Android 13 the user's own audio plays
                                                    // without a permission check, with the same release,
                                                    // prepare and start steps.
                                                    try {

                                                        mediaPlayer.release();
                                                        mediaPlayer = new MediaPlayer();
                                                        mediaPlayer.setDataSource(model.getMessage());
                                                        mediaPlayer.prepare();

                                                        executorService.execute(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                getActivity().runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {

                                                                        holder.play_r.setVisibility(View.GONE);
                                                                        holder.seekBar_right.setVisibility(View.VISIBLE);
                                                                        holder.stop_r.setVisibility(View.VISIBLE);
                                                                        holder.tv_audio_r.setVisibility(View.GONE);

                                                                        holder.seekBar_right.setMax(mediaPlayer.getDuration());
                                                                        mediaPlayer.start();
                                                                        holder.seekBar_right.setProgress(mediaPlayer.getCurrentPosition());
                                                                        // Same 100 ms repost as in the Android 13 branch.
                                                                        handler.postDelayed(this,100);

                                                                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                            @Override
                                                                            public void onCompletion(MediaPlayer mp) {

                                                                                holder.tv_audio_r.setVisibility(View.VISIBLE);

                                                                                holder.play_r.setVisibility(View.VISIBLE);
                                                                                holder.seekBar_right.setVisibility(View.GONE);
                                                                                holder.stop_r.setVisibility(View.GONE);
                                                                                mediaPlayer.stop();
                                                                                mediaPlayer.release();
                                                                                handler.removeCallbacksAndMessages(null);

                                                                            }
                                                                        });

                                                                    }
                                                                });

                                                            }
                                                        });

                                                    } catch (IOException e) {

                                                        e.printStackTrace();

                                                    }

                                                }

                                            }
                                        });

                                        // Stop returns the row to idle, releases the player and
                                        // puts a fresh one in the field so a later play tap has an
                                        // instance to release; clearing the handler ends the 100
                                        // ms reposts.
                                        holder.stop_r.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                holder.tv_audio_r.setVisibility(View.VISIBLE);
                                                holder.play_r.setVisibility(View.VISIBLE);
                                                holder.seekBar_right.setVisibility(View.GONE);
                                                holder.stop_r.setVisibility(View.GONE);

                                                mediaPlayer.stop();
                                                mediaPlayer.release();
                                                mediaPlayer = null;
                                                mediaPlayer = new MediaPlayer();
                                                handler.removeCallbacksAndMessages(null);

                                            }
                                        });

                                    }

                                    else {

                                        // Another sender's audio: the stored name first, then the
                                        // fixed-ID label override.
                                        holder.otherUserName.setText(model.getName());

                                        if(from.equals("MaRagCIoHvfW0b5b0KHTQpBH7in55")) {

                                            holder.otherUserName.setText("Moderateur");

                                        }

                                        else if(from.equals("ULrugCIoHvfW0b5b0KHTQpBSUq63")) {

                                            holder.otherUserName.setText("Admin");

                                        }

                                        // Left-side audio player, name and date for other senders.
                                        holder.otherUserName.setVisibility(View.VISIBLE);
                                        holder.ll_audio_l.setVisibility(View.VISIBLE);
                                        holder.date_audio_l.setVisibility(View.VISIBLE);
                                        holder.date_audio_l.setText(senderDate);

                                        // Same duration format as for the user's own audio: 59
                                        // shows 00:59.
                                        if(!TextUtils.isEmpty(length)) {

                                            int totalSeconds = Integer.parseInt(length);
                                            int minutes = totalSeconds % 3600 / 60;
                                            int seconds = totalSeconds % 60;

                                            String duration_copy = String.format(Locale.getDefault(),"%02d:%02d",minutes,seconds);

                                            holder.tv_audio_l.setText(duration_copy);

                                        }

                                        // Other senders' audio offers reply and report. Delete is
                                        // hidden, and Copy for the same reason as for the user's own
                                        // audio.
                                        holder.ll_audio_l.setOnLongClickListener(view -> {

                                            // Selection for another sender's audio: toolbar shown,
                                            // delete hidden, row tinted.
                                            actionToolbar.setVisibility(View.VISIBLE);
                                            delete_button.setVisibility(View.INVISIBLE);
                                            toolbar.setVisibility(View.INVISIBLE);
                                            holder.itemView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.selectedItemColor));

                                            // Reply to another sender's audio, with the same fixed
                                            // quote and type as for the user's own.
                                            replyTo_button.setOnClickListener(view1 -> {

                                                holder.itemView.setBackgroundColor(4095);

                                                replyToClass.setReplyToMessageID(messageID);
                                                ref_reply.setText("audio");
                                                replyToClass.setReplyTo("audio");
                                                ref_reply.setVisibility(View.VISIBLE);
                                                ref_image.setVisibility(View.GONE);
                                                replyToClass.setType(model.getType());
                                                actionToolbar.setVisibility(View.GONE);
                                                toolbar.setVisibility(View.VISIBLE);

                                            });


                                            // Copy hidden, as an audio message has no text to
                                            // copy.
                                            copy_button.setVisibility(View.INVISIBLE);
                                            moreButton.setOnClickListener(view1 -> confirmReport(holder, messageID, model.getMessage()));

                                            return true;
                                        });

                                        // Play for another sender's audio. The clip is cached
                                        // under Downloads in ChretienComVoices/Forum as
                                        // {messageID}.mp3 and fetched from Storage when missing.
                                        // Three cases follow: folder missing, folder present but
                                        // file missing, and file present, the last playing at once
                                        // with no network call.
                                        holder.play_l.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                // The Storage object is named by the document ID,
                                                // the local file by the messageID field; the two
                                                // match when a message stores its own document ID as
                                                // messageID, as SendMessage does.
                                                StorageReference ref = FirebaseStorage.getInstance().getReference().child("Audio Files").child(messageID + ".audio");
                                                File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"ChretienComVoices/Forum");
                                                // The messageID field becomes a file name under the
                                                // cache folder.
                                                String audioID = model.getMessageID();

                                                // If the ID holds a directory part, so that new
                                                // File(id).getName() differs from it, the tap does
                                                // nothing; a null ID passes this check.
                                                if (audioID != null && !new File(audioID).getName().equals(audioID)) {

                                                    return;

                                                }

                                                // Android 13 and later check READ_MEDIA_AUDIO; older
                                                // versions check WRITE_EXTERNAL_STORAGE in the else
                                                // branch.
                                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                                                    // Without the permission the request is launched and
                                                    // this tap plays nothing.
                                                    if(checkReadAudioPermission()) {

                                                        // No cache folder yet: it is created and the clip is
                                                        // downloaded into it.
                                                        if (!path.exists()) {

                                                            // mkdirs also creates any missing parent folders.
                                                            path.mkdirs();
                                                            File file = new File(path + "/" + model.getMessageID() + ".mp3");
                                                            // While downloading, the play button and duration
                                                            // give way to the progress label.
                                                            holder.play_l.setVisibility(View.GONE);
                                                            holder.tv_audio_l.setVisibility(View.GONE);
                                                            holder.tv_loading_l.setVisibility(View.VISIBLE);

                                                            String filePath = file.getAbsolutePath();

                                                            // Downloads the Storage object into the local file;
                                                            // on success the idle buttons return and the clip
                                                            // plays from the saved path.
                                                            ref.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                                                                @Override
                                                                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                                                                    holder.play_l.setVisibility(View.VISIBLE);
                                                                    holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                    holder.tv_loading_l.setVisibility(View.GONE);

                                                                    try {

                                                                        // A new player is assigned to the shared field,
                                                                        // once whatever instance the field held before is
                                                                        // released.
                                                                        mediaPlayer.release();
                                                                        mediaPlayer = new MediaPlayer();
                                                                        mediaPlayer.setDataSource(filePath);
                                                                        mediaPlayer.prepare();

                                                                        executorService.execute(new Runnable() {
                                                                            @Override
                                                                            public void run() {

                                                                                // requireActivity() throws IllegalStateException if
                                                                                // the fragment has been detached by the time this
                                                                                // runs.
                                                                                requireActivity().runOnUiThread(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {

                                                                                        holder.play_l.setVisibility(View.GONE);
                                                                                        holder.seekBar_left.setVisibility(View.VISIBLE);
                                                                                        holder.stop_l.setVisibility(View.VISIBLE);
                                                                                        holder.tv_audio_l.setVisibility(View.GONE);

                                                                                        holder.seekBar_left.setMax(mediaPlayer.getDuration());
                                                                                        mediaPlayer.start();
                                                                                        holder.seekBar_left.setProgress(mediaPlayer.getCurrentPosition());
                                                                                        // Same 100 ms repost as for the user's own audio,
                                                                                        // here driving the left seek bar.
                                                                                        handler.postDelayed(this, 100);

                                                                                        // Completion also hides the loading label before
                                                                                        // releasing the player.
                                                                                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                                            @Override
                                                                                            public void onCompletion(MediaPlayer mp) {

                                                                                                holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                                holder.play_l.setVisibility(View.VISIBLE);
                                                                                                holder.seekBar_left.setVisibility(View.GONE);
                                                                                                holder.stop_l.setVisibility(View.GONE);
                                                                                                holder.tv_loading_l.setVisibility(View.GONE);

                                                                                                mediaPlayer.stop();
                                                                                                mediaPlayer.release();
                                                                                                handler.removeCallbacksAndMessages(null);

                                                                                            }
                                                                                        });

                                                                                    }
                                                                                });

                                                                            }
                                                                        });


                                                                    } catch (IOException e) {

                                                                        // prepare() failed on the downloaded file; the row
                                                                        // returns to idle and the file stays in the cache
                                                                        // folder.
                                                                        e.printStackTrace();
                                                                        holder.play_l.setVisibility(View.VISIBLE);
                                                                        holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                        holder.tv_loading_l.setVisibility(View.GONE);

                                                                    }
                                                                }
                                                            }).addOnFailureListener(new OnFailureListener() {
                                                                // First failure: the download is tried once more
                                                                // into the same file, with the same success steps.
                                                                @Override
                                                                public void onFailure(@NonNull Exception e) {

                                                                    ref.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                                                                        @Override
                                                                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                                                                            holder.play_l.setVisibility(View.VISIBLE);
                                                                            holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                            holder.tv_loading_l.setVisibility(View.GONE);

                                                                            try {

                                                                                mediaPlayer.release();
                                                                                mediaPlayer = new MediaPlayer();
                                                                                mediaPlayer.setDataSource(filePath);
                                                                                mediaPlayer.prepare();

                                                                                executorService.execute(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {

                                                                                        requireActivity().runOnUiThread(new Runnable() {
                                                                                            @Override
                                                                                            public void run() {

                                                                                                holder.play_l.setVisibility(View.GONE);
                                                                                                holder.seekBar_left.setVisibility(View.VISIBLE);
                                                                                                holder.stop_l.setVisibility(View.VISIBLE);
                                                                                                holder.tv_audio_l.setVisibility(View.GONE);

                                                                                                holder.seekBar_left.setMax(mediaPlayer.getDuration());
                                                                                                mediaPlayer.start();
                                                                                                holder.seekBar_left.setProgress(mediaPlayer.getCurrentPosition());
                                                                                                handler.postDelayed(this, 100);

                                                                                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                                                    @Override
                                                                                                    public void onCompletion(MediaPlayer mp) {

                                                                                                        holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                                        holder.play_l.setVisibility(View.VISIBLE);
                                                                                                        holder.seekBar_left.setVisibility(View.GONE);
                                                                                                        holder.stop_l.setVisibility(View.GONE);
                                                                                                        holder.tv_loading_l.setVisibility(View.GONE);

                                                                                                        mediaPlayer.stop();
                                                                                                        mediaPlayer.release();
                                                                                                        handler.removeCallbacksAndMessages(null);

                                                                                                    }
                                                                                                });

                                                                                            }
                                                                                        });

                                                                                    }
                                                                                });


                                                                            } catch (IOException e) {

                                                                                e.printStackTrace();
                                                                                holder.play_l.setVisibility(View.VISIBLE);
                                                                                holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                holder.tv_loading_l.setVisibility(View.GONE);

                                                                            }
                                                                        }
                                                                    }).addOnFailureListener(new OnFailureListener() {
                                                                        // Second failure: the row returns to idle and the
                                                                        // exception text is shown in a toast.
                                                                        @Override
                                                                        public void onFailure(@NonNull Exception e) {

                                                                            holder.play_l.setVisibility(View.VISIBLE);
                                                                            holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                            holder.tv_loading_l.setVisibility(View.GONE);
                                                                            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();

                                                                        }
                                                                    });

                                                                }
                                                            }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
                                                                // Progress as a whole percentage: 250,000 of
                                                                // 1,000,000 bytes gives 100 × 250,000 / 1,000,000 =
                                                                // 25, shown as Téléchargement25%. The cast
                                                                // truncates, so 99.9 shows 99.
                                                                @Override
                                                                public void onProgress(@NonNull FileDownloadTask.TaskSnapshot snapshot) {

                                                                    double scaledTransferred = 100 * snapshot.getBytesTransferred();
                                                                    double percent = scaledTransferred / snapshot.getTotalByteCount();
                                                                    holder.tv_loading_l.setText("Téléchargement" + (int) percent + "% ");

                                                                }
                                                            });

                                                        } else if (path.exists()) {

                                                            // Folder already there: the clip is downloaded only
                                                            // if its file is missing.
                                                            File file = new File(path + "/" + model.getMessageID() + ".mp3");

                                                            // Same download, retry and progress steps as when
                                                            // the folder was missing.
                                                            if (!file.exists()) {

                                                                holder.play_l.setVisibility(View.GONE);
                                                                holder.tv_audio_l.setVisibility(View.GONE);
                                                                holder.tv_loading_l.setVisibility(View.VISIBLE);

                                                                String filePath = file.getAbsolutePath();

                                                                // Downloads into the existing folder and plays on
                                                                // success.
                                                                ref.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                                                                    @Override
                                                                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                                                                        holder.play_l.setVisibility(View.VISIBLE);
                                                                        holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                        holder.tv_loading_l.setVisibility(View.GONE);

                                                                        try {

                                                                            mediaPlayer.release();
                                                                            mediaPlayer = new MediaPlayer();
                                                                            mediaPlayer.setDataSource(filePath);
                                                                            mediaPlayer.prepare();

                                                                            executorService.execute(new Runnable() {
                                                                                @Override
                                                                                public void run() {

                                                                                    requireActivity().runOnUiThread(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {

                                                                                            holder.play_l.setVisibility(View.GONE);
                                                                                            holder.seekBar_left.setVisibility(View.VISIBLE);
                                                                                            holder.stop_l.setVisibility(View.VISIBLE);
                                                                                            holder.tv_audio_l.setVisibility(View.GONE);

                                                                                            holder.seekBar_left.setMax(mediaPlayer.getDuration());
                                                                                            mediaPlayer.start();
                                                                                            holder.seekBar_left.setProgress(mediaPlayer.getCurrentPosition());
                                                                                            handler.postDelayed(this, 100);

                                                                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                                                @Override
                                                                                                public void onCompletion(MediaPlayer mp) {

                                                                                                    holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                                    holder.play_l.setVisibility(View.VISIBLE);
                                                                                                    holder.seekBar_left.setVisibility(View.GONE);
                                                                                                    holder.stop_l.setVisibility(View.GONE);
                                                                                                    holder.tv_loading_l.setVisibility(View.GONE);
                                                                                                    mediaPlayer.stop();
                                                                                                    mediaPlayer.release();
                                                                                                    handler.removeCallbacksAndMessages(null);

                                                                                                }
                                                                                            });

                                                                                        }
                                                                                    });

                                                                                }
                                                                            });


                                                                        } catch (IOException e) {

                                                                            e.printStackTrace();
                                                                            holder.play_l.setVisibility(View.VISIBLE);
                                                                            holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                            holder.tv_loading_l.setVisibility(View.GONE);

                                                                        }
                                                                    }
                                                                }).addOnFailureListener(new OnFailureListener() {
                                                                    // Retry once into the same file after a first
                                                                    // failure.
                                                                    @Override
                                                                    public void onFailure(@NonNull Exception e) {

                                                                        ref.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                                                                            @Override
                                                                            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                                                                                holder.play_l.setVisibility(View.VISIBLE);
                                                                                holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                holder.tv_loading_l.setVisibility(View.GONE);

                                                                                try {

                                                                                    mediaPlayer.release();
                                                                                    mediaPlayer = new MediaPlayer();
                                                                                    mediaPlayer.setDataSource(filePath);
                                                                                    mediaPlayer.prepare();

                                                                                    executorService.execute(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {

                                                                                            requireActivity().runOnUiThread(new Runnable() {
                                                                                                @Override
                                                                                                public void run() {

                                                                                                    holder.play_l.setVisibility(View.GONE);
                                                                                                    holder.seekBar_left.setVisibility(View.VISIBLE);
                                                                                                    holder.stop_l.setVisibility(View.VISIBLE);
                                                                                                    holder.tv_audio_l.setVisibility(View.GONE);

                                                                                                    holder.seekBar_left.setMax(mediaPlayer.getDuration());
                                                                                                    mediaPlayer.start();
                                                                                                    holder.seekBar_left.setProgress(mediaPlayer.getCurrentPosition());
                                                                                                    handler.postDelayed(this, 100);

                                                                                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                                                        @Override
                                                                                                        public void onCompletion(MediaPlayer mp) {

                                                                                                            holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                                            holder.play_l.setVisibility(View.VISIBLE);
                                                                                                            holder.seekBar_left.setVisibility(View.GONE);
                                                                                                            holder.stop_l.setVisibility(View.GONE);
                                                                                                            holder.tv_loading_l.setVisibility(View.GONE);
                                                                                                            mediaPlayer.stop();
                                                                                                            mediaPlayer.release();
                                                                                                            handler.removeCallbacksAndMessages(null);

                                                                                                        }
                                                                                                    });

                                                                                                }
                                                                                            });

                                                                                        }
                                                                                    });


                                                                                } catch (IOException e) {

                                                                                    e.printStackTrace();
                                                                                    holder.play_l.setVisibility(View.VISIBLE);
                                                                                    holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                    holder.tv_loading_l.setVisibility(View.GONE);

                                                                                }
                                                                            }
                                                                        }).addOnFailureListener(new OnFailureListener() {
                                                                            @Override
                                                                            public void onFailure(@NonNull Exception e) {

                                                                                holder.play_l.setVisibility(View.VISIBLE);
                                                                                holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                holder.tv_loading_l.setVisibility(View.GONE);
                                                                                Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();

                                                                            }
                                                                        });

                                                                    }
                                                                }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
                                                                    // Same truncated percentage as the first download
                                                                    // path.
                                                                    @Override
                                                                    public void onProgress(@NonNull FileDownloadTask.TaskSnapshot snapshot) {

                                                                        double scaledTransferred = 100 * snapshot.getBytesTransferred();
                                                                        double percent = scaledTransferred / snapshot.getTotalByteCount();
                                                                        holder.tv_loading_l.setText("Téléchargement" + (int) percent + "% ");

                                                                    }
                                                                });

                                                            } else if (file.exists()) {

                                                                // Cached file: played straight away with no network
                                                                // call.
                                                                String filePath = file.getAbsolutePath();

                                                                try {

                                                                    // The shared field is released and replaced, so any
                                                                    // other clip stops.
                                                                    mediaPlayer.release();
                                                                    mediaPlayer = new MediaPlayer();
                                                                    mediaPlayer.setDataSource(filePath);
                                                                    mediaPlayer.prepare();

                                                                    executorService.execute(new Runnable() {
                                                                        @Override
                                                                        public void run() {

                                                                            requireActivity().runOnUiThread(new Runnable() {
                                                                                @Override
                                                                                public void run() {

                                                                                    holder.play_l.setVisibility(View.GONE);
                                                                                    holder.seekBar_left.setVisibility(View.VISIBLE);
                                                                                    holder.stop_l.setVisibility(View.VISIBLE);
                                                                                    holder.tv_audio_l.setVisibility(View.GONE);

                                                                                    holder.seekBar_left.setMax(mediaPlayer.getDuration());
                                                                                    mediaPlayer.start();
                                                                                    holder.seekBar_left.setProgress(mediaPlayer.getCurrentPosition());
                                                                                    handler.postDelayed(this, 100);

                                                                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                                        @Override
                                                                                        public void onCompletion(MediaPlayer mp) {

                                                                                            holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                            holder.play_l.setVisibility(View.VISIBLE);
                                                                                            holder.seekBar_left.setVisibility(View.GONE);
                                                                                            holder.stop_l.setVisibility(View.GONE);
                                                                                            holder.tv_loading_l.setVisibility(View.GONE);
                                                                                            mediaPlayer.stop();
                                                                                            mediaPlayer.release();
                                                                                            handler.removeCallbacksAndMessages(null);

                                                                                        }
                                                                                    });

                                                                                }
                                                                            });

                                                                        }
                                                                    });


                                                                } catch (IOException e) {

                                                                    e.printStackTrace();
                                                                    holder.play_l.setVisibility(View.VISIBLE);
                                                                    holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                    holder.tv_loading_l.setVisibility(View.GONE);

                                                                }

                                                            }

                                                        }
                                                    }
                                                }else {

                                                    // Below Android 13 the cache needs
                                                    // WRITE_EXTERNAL_STORAGE; when it is missing,
                                                    // checkWritingPermission has already asked and this
                                                    // tap plays nothing.
                                                    if (checkWritingPermission()) {

                                                        // Same three cases as the Android 13 branch, with
                                                        // the same download, retry and play steps.
                                                        if (!path.exists()) {

                                                            path.mkdirs();
                                                            // File named from the messageID field inside the new
                                                            // folder.
                                                            File file = new File(path + "/" + model.getMessageID() + ".mp3");
                                                            holder.play_l.setVisibility(View.GONE);
                                                            holder.tv_audio_l.setVisibility(View.GONE);
                                                            holder.tv_loading_l.setVisibility(View.VISIBLE);

                                                            String filePath = file.getAbsolutePath();

                                                            // Download, then play from the saved path.
                                                            ref.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                                                                @Override
                                                                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                                                                    holder.play_l.setVisibility(View.VISIBLE);
                                                                    holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                    holder.tv_loading_l.setVisibility(View.GONE);

                                                                    try {

                                                                        mediaPlayer.release();
                                                                        mediaPlayer = new MediaPlayer();
                                                                        mediaPlayer.setDataSource(filePath);
                                                                        mediaPlayer.prepare();

                                                                        executorService.execute(new Runnable() {
                                                                            @Override
                                                                            public void run() {

                                                                                requireActivity().runOnUiThread(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {

                                                                                        holder.play_l.setVisibility(View.GONE);
                                                                                        holder.seekBar_left.setVisibility(View.VISIBLE);
                                                                                        holder.stop_l.setVisibility(View.VISIBLE);
                                                                                        holder.tv_audio_l.setVisibility(View.GONE);

                                                                                        holder.seekBar_left.setMax(mediaPlayer.getDuration());
                                                                                        mediaPlayer.start();
                                                                                        holder.seekBar_left.setProgress(mediaPlayer.getCurrentPosition());
                                                                                        handler.postDelayed(this, 100);

                                                                                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                                            @Override
                                                                                            public void onCompletion(MediaPlayer mp) {

                                                                                                holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                                holder.play_l.setVisibility(View.VISIBLE);
                                                                                                holder.seekBar_left.setVisibility(View.GONE);
                                                                                                holder.stop_l.setVisibility(View.GONE);
                                                                                                holder.tv_loading_l.setVisibility(View.GONE);
                                                                                                mediaPlayer.stop();
                                                                                                mediaPlayer.release();
                                                                                                handler.removeCallbacksAndMessages(null);

                                                                                            }
                                                                                        });

                                                                                    }
                                                                                });

                                                                            }
                                                                        });


                                                                    } catch (IOException e) {

                                                                        e.printStackTrace();
                                                                        holder.play_l.setVisibility(View.VISIBLE);
                                                                        holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                        holder.tv_loading_l.setVisibility(View.GONE);

                                                                    }
                                                                }
                                                            }).addOnFailureListener(new OnFailureListener() {
                                                                // One retry after a first download failure.
                                                                @Override
                                                                public void onFailure(@NonNull Exception e) {

                                                                    ref.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                                                                        @Override
                                                                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                                                                            holder.play_l.setVisibility(View.VISIBLE);
                                                                            holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                            holder.tv_loading_l.setVisibility(View.GONE);

                                                                            try {

                                                                                mediaPlayer.release();
                                                                                mediaPlayer = new MediaPlayer();
                                                                                mediaPlayer.setDataSource(filePath);
                                                                                mediaPlayer.prepare();

                                                                                executorService.execute(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {

                                                                                        requireActivity().runOnUiThread(new Runnable() {
                                                                                            @Override
                                                                                            public void run() {

                                                                                                holder.play_l.setVisibility(View.GONE);
                                                                                                holder.seekBar_left.setVisibility(View.VISIBLE);
                                                                                                holder.stop_l.setVisibility(View.VISIBLE);
                                                                                                holder.tv_audio_l.setVisibility(View.GONE);

                                                                                                holder.seekBar_left.setMax(mediaPlayer.getDuration());
                                                                                                mediaPlayer.start();
                                                                                                holder.seekBar_left.setProgress(mediaPlayer.getCurrentPosition());
                                                                                                handler.postDelayed(this, 100);

                                                                                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                                                    @Override
                                                                                                    public void onCompletion(MediaPlayer mp) {

                                                                                                        holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                                        holder.play_l.setVisibility(View.VISIBLE);
                                                                                                        holder.seekBar_left.setVisibility(View.GONE);
                                                                                                        holder.stop_l.setVisibility(View.GONE);
                                                                                                        holder.tv_loading_l.setVisibility(View.GONE);
                                                                                                        mediaPlayer.stop();
                                                                                                        mediaPlayer.release();
                                                                                                        handler.removeCallbacksAndMessages(null);

                                                                                                    }
                                                                                                });

                                                                                            }
                                                                                        });

                                                                                    }
                                                                                });


                                                                            } catch (IOException e) {

                                                                                e.printStackTrace();
                                                                                holder.play_l.setVisibility(View.VISIBLE);
                                                                                holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                holder.tv_loading_l.setVisibility(View.GONE);

                                                                            }
                                                                        }
                                                                    }).addOnFailureListener(new OnFailureListener() {
                                                                        @Override
                                                                        public void onFailure(@NonNull Exception e) {

                                                                            holder.play_l.setVisibility(View.VISIBLE);
                                                                            holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                            holder.tv_loading_l.setVisibility(View.GONE);
                                                                            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();

                                                                        }
                                                                    });

                                                                }
                                                            }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
                                                                // Truncated percentage of bytes received.
                                                                @Override
                                                                public void onProgress(@NonNull FileDownloadTask.TaskSnapshot snapshot) {

                                                                    double scaledTransferred = 100 * snapshot.getBytesTransferred();
                                                                    double percent = scaledTransferred / snapshot.getTotalByteCount();
                                                                    holder.tv_loading_l.setText("Téléchargement" + (int) percent + "% ");

                                                                }
                                                            });

                                                        } else if (path.exists()) {

                                                            // Folder present: reuse the cached file or fetch it.
                                                            File file = new File(path + "/" + model.getMessageID() + ".mp3");

                                                            // Missing file: download with one retry, as above.
                                                            if (!file.exists()) {

                                                                holder.play_l.setVisibility(View.GONE);
                                                                holder.tv_audio_l.setVisibility(View.GONE);
                                                                holder.tv_loading_l.setVisibility(View.VISIBLE);

                                                                String filePath = file.getAbsolutePath();

                                                                // Download into the existing folder, then play.
                                                                ref.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                                                                    @Override
                                                                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                                                                        holder.play_l.setVisibility(View.VISIBLE);
                                                                        holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                        holder.tv_loading_l.setVisibility(View.GONE);

                                                                        try {

                                                                            mediaPlayer.release();
                                                                            mediaPlayer = new MediaPlayer();
                                                                            mediaPlayer.setDataSource(filePath);
                                                                            mediaPlayer.prepare();

                                                                            executorService.execute(new Runnable() {
                                                                                @Override
                                                                                public void run() {

                                                                                    requireActivity().runOnUiThread(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {

                                                                                            holder.play_l.setVisibility(View.GONE);
                                                                                            holder.seekBar_left.setVisibility(View.VISIBLE);
                                                                                            holder.stop_l.setVisibility(View.VISIBLE);
                                                                                            holder.tv_audio_l.setVisibility(View.GONE);

                                                                                            holder.seekBar_left.setMax(mediaPlayer.getDuration());
                                                                                            mediaPlayer.start();
                                                                                            holder.seekBar_left.setProgress(mediaPlayer.getCurrentPosition());
                                                                                            handler.postDelayed(this, 100);

                                                                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                                                @Override
                                                                                                public void onCompletion(MediaPlayer mp) {

                                                                                                    holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                                    holder.play_l.setVisibility(View.VISIBLE);
                                                                                                    holder.seekBar_left.setVisibility(View.GONE);
                                                                                                    holder.stop_l.setVisibility(View.GONE);
                                                                                                    holder.tv_loading_l.setVisibility(View.GONE);
                                                                                                    mediaPlayer.stop();
                                                                                                    mediaPlayer.release();
                                                                                                    handler.removeCallbacksAndMessages(null);

                                                                                                }
                                                                                            });

                                                                                        }
                                                                                    });

                                                                                }
                                                                            });


                                                                        } catch (IOException e) {

                                                                            e.printStackTrace();
                                                                            holder.play_l.setVisibility(View.VISIBLE);
                                                                            holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                            holder.tv_loading_l.setVisibility(View.GONE);

                                                                        }
                                                                    }
                                                                }).addOnFailureListener(new OnFailureListener() {
                                                                    // Retry once before showing the error.
                                                                    @Override
                                                                    public void onFailure(@NonNull Exception e) {

                                                                        ref.getFile(file).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                                                                            @Override
                                                                            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                                                                                holder.play_l.setVisibility(View.VISIBLE);
                                                                                holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                holder.tv_loading_l.setVisibility(View.GONE);

                                                                                try {

                                                                                    mediaPlayer.release();
                                                                                    mediaPlayer = new MediaPlayer();
                                                                                    mediaPlayer.setDataSource(filePath);
                                                                                    mediaPlayer.prepare();

                                                                                    executorService.execute(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {

                                                                                            requireActivity().runOnUiThread(new Runnable() {
                                                                                                @Override
                                                                                                public void run() {

                                                                                                    holder.play_l.setVisibility(View.GONE);
                                                                                                    holder.seekBar_left.setVisibility(View.VISIBLE);
                                                                                                    holder.stop_l.setVisibility(View.VISIBLE);
                                                                                                    holder.tv_audio_l.setVisibility(View.GONE);

                                                                                                    holder.seekBar_left.setMax(mediaPlayer.getDuration());
                                                                                                    mediaPlayer.start();
                                                                                                    holder.seekBar_left.setProgress(mediaPlayer.getCurrentPosition());
                                                                                                    handler.postDelayed(this, 100);

                                                                                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                                                        @Override
                                                                                                        public void onCompletion(MediaPlayer mp) {

                                                                                                            holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                                            holder.play_l.setVisibility(View.VISIBLE);
                                                                                                            holder.seekBar_left.setVisibility(View.GONE);
                                                                                                            holder.stop_l.setVisibility(View.GONE);
                                                                                                            holder.tv_loading_l.setVisibility(View.GONE);
                                                                                                            mediaPlayer.stop();
                                                                                                            mediaPlayer.release();
                                                                                                            handler.removeCallbacksAndMessages(null);

                                                                                                        }
                                                                                                    });

                                                                                                }
                                                                                            });

                                                                                        }
                                                                                    });


                                                                                } catch (IOException e) {

                                                                                    e.printStackTrace();
                                                                                    holder.play_l.setVisibility(View.VISIBLE);
                                                                                    holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                    holder.tv_loading_l.setVisibility(View.GONE);

                                                                                }
                                                                            }
                                                                        }).addOnFailureListener(new OnFailureListener() {
                                                                            @Override
                                                                            public void onFailure(@NonNull Exception e) {

                                                                                holder.play_l.setVisibility(View.VISIBLE);
                                                                                holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                holder.tv_loading_l.setVisibility(View.GONE);
                                                                                Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();

                                                                            }
                                                                        });

                                                                    }
                                                                }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
                                                                    @Override
                                                                    public void onProgress(@NonNull FileDownloadTask.TaskSnapshot snapshot) {

                                                                        double scaledTransferred = 100 * snapshot.getBytesTransferred();
                                                                        double percent = scaledTransferred / snapshot.getTotalByteCount();
                                                                        holder.tv_loading_l.setText("Téléchargement" + (int) percent + "% ");

                                                                    }
                                                                });

                                                            } else if (file.exists()) {

                                                                // Cached file plays with no download.
                                                                String filePath = file.getAbsolutePath();

                                                                try {

                                                                    mediaPlayer.release();
                                                                    mediaPlayer = new MediaPlayer();
                                                                    mediaPlayer.setDataSource(filePath);
                                                                    mediaPlayer.prepare();

                                                                    executorService.execute(new Runnable() {
                                                                        @Override
                                                                        public void run() {

                                                                            requireActivity().runOnUiThread(new Runnable() {
                                                                                @Override
                                                                                public void run() {

                                                                                    holder.play_l.setVisibility(View.GONE);
                                                                                    holder.seekBar_left.setVisibility(View.VISIBLE);
                                                                                    holder.stop_l.setVisibility(View.VISIBLE);
                                                                                    holder.tv_audio_l.setVisibility(View.GONE);

                                                                                    holder.seekBar_left.setMax(mediaPlayer.getDuration());
                                                                                    mediaPlayer.start();
                                                                                    holder.seekBar_left.setProgress(mediaPlayer.getCurrentPosition());
                                                                                    handler.postDelayed(this, 100);

                                                                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                                        @Override
                                                                                        public void onCompletion(MediaPlayer mp) {

                                                                                            holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                                            holder.play_l.setVisibility(View.VISIBLE);
                                                                                            holder.seekBar_left.setVisibility(View.GONE);
                                                                                            holder.stop_l.setVisibility(View.GONE);
                                                                                            holder.tv_loading_l.setVisibility(View.GONE);
                                                                                            mediaPlayer.stop();
                                                                                            mediaPlayer.release();
                                                                                            handler.removeCallbacksAndMessages(null);

                                                                                        }
                                                                                    });

                                                                                }
                                                                            });

                                                                        }
                                                                    });


                                                                } catch (IOException e) {

                                                                    e.printStackTrace();
                                                                    holder.play_l.setVisibility(View.VISIBLE);
                                                                    holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                                    holder.tv_loading_l.setVisibility(View.GONE);

                                                                }

                                                            }

                                                        }

                                                    }

                                                    else {

                                                        // Asks for the write permission again through
                                                        // WRITE_CODE, whose answer
                                                        // onRequestPermissionsResult shows as a toast.
                                                        requestWritingPermission();

                                                    }
                                                }

                                            }
                                        });

                                        // Stop for the left player, with the same reset as the
                                        // right one; the loading label is left as it is.
                                        holder.stop_l.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                holder.tv_audio_l.setVisibility(View.VISIBLE);
                                                holder.play_l.setVisibility(View.VISIBLE);
                                                holder.seekBar_left.setVisibility(View.GONE);
                                                holder.stop_l.setVisibility(View.GONE);

                                                // A fresh player replaces the released one so the
                                                // next play tap has an instance to release.
                                                mediaPlayer.stop();
                                                mediaPlayer.release();
                                                mediaPlayer = null;
                                                mediaPlayer = new MediaPlayer();
                                                handler.removeCallbacksAndMessages(null);

                                            }
                                        });

                                    }

                                    break;

                                // Image rows hold the image URL in message. A tap opens it full
                                // size, and a long press offers reply, report and, on the user's
                                // own images, delete.
                                case "image":

                                    // For image rows a non-empty replyTo gates the quoted-image
                                    // preview, whose URL comes from replyToImage.
                                    String replyTo = model.getReplyTo();

                                    if (from.equals(currentUserID)) {

                                        // The user's own picture goes on the right.
                                        holder.messageSenderPicture.setVisibility(View.VISIBLE);

                                        try {
                                            Glide.with(getActivity()).load(model.getMessage()).into(holder.messageSenderPicture);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        if(!TextUtils.isEmpty(replyTo)) {

                                            // Right-side quote preview, loaded from replyToImage.
                                            holder.reply_pic_r.setVisibility(View.VISIBLE);

                                            try {
                                                Glide.with(getActivity()).load(model.getReplyToImage()).into(holder.reply_pic_r);

                                            }

                                            catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // ID of the quoted message, used as a document ID for
                                            // the lookup below.
                                            String myReplyToMessageID = model.getReplyToMessageID();

                                            // Position lookup for the quoted message, as for text
                                            // rows.
                                            salonRef.document(myReplyToMessageID).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                @Override
                                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                    if(task.isSuccessful()) {

                                                        DocumentSnapshot snapshot = task.getResult();
                                                        if(snapshot.exists()) {

                                                            Timestamp timeStamp = snapshot.getTimestamp("timeStamp");
                                                            AggregateQuery countQuery = mQuery.endAt(timeStamp).count();
                                                            countQuery.get(AggregateSource.SERVER).addOnCompleteListener(new OnCompleteListener<AggregateQuerySnapshot>() {
                                                                @Override
                                                                public void onComplete(@NonNull Task<AggregateQuerySnapshot> task) {
                                                                    if(task.isSuccessful()) {

                                                                        AggregateQuerySnapshot snapshot = task.getResult();
                                                                        int intPos = (int) snapshot.getCount();
                                                                        if(intPos > 0) {

                                                                            model.setReplyToPosition2(intPos - 1);
                                                                        }
                                                                    }

                                                                }
                                                            });
                                                        }

                                                        else {

                                                            // Quoted message gone, so the preview is hidden.
                                                            holder.reply_pic_r.setVisibility(View.GONE);

                                                        }

                                                    }

                                                }
                                            });

                                            // Tap scrolls to the quoted message once its position
                                            // is stored.
                                            holder.reply_pic_r.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                    recyclerView.scrollToPosition(model.getReplyToPosition2());

                                                }
                                            });
                                        }

                                        else {

                                            holder.reply_pic_r.setVisibility(View.GONE);
                                            holder.myReplyTo.setText("");
                                        }

                                        // The user's own images offer delete, reply and report;
                                        // an image has no text to copy.
                                        holder.messageSenderPicture.setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View view) {

                                                // Selection for the user's own image: delete
                                                // visible, copy hidden, since an image has no text
                                                // to copy.
                                                actionToolbar.setVisibility(View.VISIBLE);
                                                delete_button.setVisibility(View.VISIBLE);
                                                copy_button.setVisibility(View.INVISIBLE);
                                                // Report is wired before the toolbar shows, with the
                                                // image URL as the reported text.
                                                moreButton.setOnClickListener(view1 -> confirmReport(holder, messageID, model.getMessage()));
                                                toolbar.setVisibility(View.INVISIBLE);
                                                holder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.selectedItemColor));

                                                // Delete for the user's own image message.
                                                delete_button.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        holder.itemView.setBackgroundColor(4095);

                                                        // Removes the message document only.
                                                        salonRef.document(messageID).delete();

                                                    }
                                                });

                                                // Replying to an image: the URL becomes the quote
                                                // and the preview's tag, the text preview stays
                                                // INVISIBLE with placeholder IMAGE, and the type
                                                // ends as the model's "image" after first being set
                                                // to "IMAGE". SendMessage's image branch reads the
                                                // URL back from ref_image's tag.
                                                replyTo_button.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        holder.itemView.setBackgroundColor(4095);

                                                        String replyTo = model.getMessage();

                                                        replyToClass.setReplyTo(replyTo);
                                                        replyToClass.setReplyToMessageID(messageID);
                                                        Glide.with(getActivity()).load(replyTo).into(ref_image);
                                                        ref_image.setTag(replyTo);
                                                        replyToClass.setReplyTag(replyTo);
                                                        ref_reply.setVisibility(View.INVISIBLE);
                                                        ref_reply.setText("IMAGE");
                                                        replyToClass.setType("IMAGE");
                                                        ref_image.setVisibility(View.VISIBLE);
                                                        replyToClass.setType(model.getType());
                                                        actionToolbar.setVisibility(View.GONE);
                                                        toolbar.setVisibility(View.VISIBLE);

                                                    }
                                                });

                                                // Consumes the long press.
                                                return true;
                                            }
                                        });

                                        // A tap on the row outside the picture ends selection.
                                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                holder.itemView.setBackgroundColor(4095);
                                                ref_reply.setText("");
                                                ref_reply.setVisibility(View.GONE);
                                                actionToolbar.setVisibility(View.GONE);
                                                toolbar.setVisibility(View.VISIBLE);

                                            }
                                        });

                                        // A tap on the picture ends selection, then opens the
                                        // image screen with the URL as its argument; a navigation
                                        // failure is caught and printed.
                                        holder.messageSenderPicture.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                holder.itemView.setBackgroundColor(4095);
                                                ref_reply.setText("");
                                                ref_reply.setVisibility(View.GONE);
                                                actionToolbar.setVisibility(View.GONE);
                                                toolbar.setVisibility(View.VISIBLE);

                                                // Generated navigation action; setImage carries the
                                                // picture's URL to the image screen.
                                                TopicFragmentDirections.ActionGroupChatFragmentToImageTopicFragment actionGroupChatFragmentToImageTopicFragment = TopicFragmentDirections.actionGroupChatFragmentToImageTopicFragment();

                                                actionGroupChatFragmentToImageTopicFragment.setImage(model.getMessage());

                                                try {

                                                    navController.navigate(actionGroupChatFragmentToImageTopicFragment);

                                                } catch (Exception e) {

                                                    e.printStackTrace();

                                                }

                                            }
                                        });

                                    }

                                    else {

                                        // Another sender's image shows the avatar view and the
                                        // picture.
                                        holder.receiverProfileImage.setVisibility(View.VISIBLE);
                                        holder.messageReceiverPicture.setVisibility(View.VISIBLE);

                                        // Glide loads only while the fragment has an activity.
                                        if (getActivity() != null) {

                                            Glide.with(getActivity()).load(model.getMessage()).into(holder.messageReceiverPicture);

                                        }

                                        // Quote preview for another sender's image, with the same
                                        // position lookup and tap.
                                        if (!TextUtils.isEmpty(replyTo)) {

                                            holder.reply_pic_l.setVisibility(View.VISIBLE);

                                            // Quoted message ID for the lookup.
                                            String myReplyToMessageID = model.getReplyToMessageID();

                                            salonRef.document(myReplyToMessageID).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                @Override
                                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                    if (task.isSuccessful()) {

                                                        DocumentSnapshot snapshot = task.getResult();
                                                        if (snapshot.exists()) {

                                                            Timestamp timeStamp = snapshot.getTimestamp("timeStamp");
                                                            AggregateQuery countQuery = mQuery.endAt(timeStamp).count();
                                                            countQuery.get(AggregateSource.SERVER).addOnCompleteListener(new OnCompleteListener<AggregateQuerySnapshot>() {
                                                                @Override
                                                                public void onComplete(@NonNull Task<AggregateQuerySnapshot> task) {
                                                                    if (task.isSuccessful()) {

                                                                        AggregateQuerySnapshot snapshot = task.getResult();
                                                                        int intPos = (int) snapshot.getCount();
                                                                        if (intPos > 0) {

                                                                            model.setReplyToPosition2(intPos - 1);
                                                                        }
                                                                    }

                                                                }
                                                            });
                                                        } else {

                                                            // Quoted message gone, so the left preview is
                                                            // hidden.
                                                            holder.reply_pic_l.setVisibility(View.GONE);

                                                        }

                                                    }

                                                }
                                            });

                                            // Tap scrolls to the quoted message.
                                            holder.reply_pic_l.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                    recyclerView.scrollToPosition(model.getReplyToPosition2());

                                                }
                                            });
                                        }

                                        else {

                                            holder.reply_pic_l.setVisibility(View.GONE);
                                            holder.myReplyTo.setText("");
                                        }

                                        // Other senders' images offer reply and report from the
                                        // shared toolbar.
                                        holder.messageReceiverPicture.setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View view) {

                                                // Selection for another sender's image: delete and
                                                // copy hidden, report and reply offered.
                                                actionToolbar.setVisibility(View.VISIBLE);
                                                delete_button.setVisibility(View.INVISIBLE);
                                                copy_button.setVisibility(View.INVISIBLE);
                                                toolbar.setVisibility(View.INVISIBLE);
                                                holder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.selectedItemColor));
                                                moreButton.setOnClickListener(view1 -> confirmReport(holder, messageID, model.getMessage()));

                                                // Same reply steps as for the user's own image, so
                                                // SendMessage takes its image branch.
                                                replyTo_button.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        holder.itemView.setBackgroundColor(4095);
                                                        String replyTo = model.getMessage();

                                                        replyToClass.setReplyTo(replyTo);
                                                        replyToClass.setReplyToMessageID(messageID);
                                                        Glide.with(getActivity()).load(replyTo).into(ref_image);
                                                        ref_image.setTag(replyTo);
                                                        replyToClass.setReplyTag(replyTo);
                                                        ref_reply.setVisibility(View.INVISIBLE);
                                                        ref_reply.setText("IMAGE");
                                                        replyToClass.setType("IMAGE");
                                                        ref_image.setVisibility(View.VISIBLE);
                                                        replyToClass.setType(model.getType());
                                                        actionToolbar.setVisibility(View.GONE);
                                                        toolbar.setVisibility(View.VISIBLE);

                                                    }
                                                });

                                                return true;
                                            }
                                        });

                                        // A tap on the row ends selection.
                                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                holder.itemView.setBackgroundColor(4095);
                                                ref_reply.setText("");
                                                ref_reply.setVisibility(View.GONE);
                                                actionToolbar.setVisibility(View.GONE);
                                                toolbar.setVisibility(View.VISIBLE);

                                            }
                                        });

                                        // A tap on the picture ends selection and opens it full
                                        // size.
                                        holder.messageReceiverPicture.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                holder.itemView.setBackgroundColor(4095);
                                                ref_reply.setText("");
                                                ref_reply.setVisibility(View.GONE);
                                                actionToolbar.setVisibility(View.GONE);
                                                toolbar.setVisibility(View.VISIBLE);

                                                TopicFragmentDirections.ActionGroupChatFragmentToImageTopicFragment actionGroupChatFragmentToImageTopicFragment = TopicFragmentDirections.actionGroupChatFragmentToImageTopicFragment();

                                                actionGroupChatFragmentToImageTopicFragment.setImage(model.getMessage());

                                                try {

                                                    navController.navigate(actionGroupChatFragmentToImageTopicFragment);

                                                } catch (Exception e) {

                                                    e.printStackTrace();

                                                }

                                            }
                                        });

                                    }

                            }

                            // Read tracking: a row at or past the stored position becomes the last
                            // read message. Example: with 10 stored, binding position 12 writes 12
                            // and stores 12; a later bind of position 8 writes nothing. set()
                            // replaces the whole status document each time.
                            HashMap messageStatusMap = new HashMap();

                            int lastPosition = tricks.getLastPosition();

                            if(lastPosition <= position) {

                                messageStatusMap.put("last read", messageID);

                                // A just-sent message has no server timestamp yet, so the server
                                // fills one in at write time instead.
                                if(timeStamp != null) {

                                    messageStatusMap.put("timeStamp", timeStamp);

                                }

                                else {

                                    messageStatusMap.put("timeStamp",FieldValue.serverTimestamp());

                                }

                                // The adapter position, zero-based, counted in the same timeStamp
                                // order as the query.
                                messageStatusMap.put("last_position",position);

                                messageStatusRef.set(messageStatusMap);

                                // Kept in tricks so the insert observer scrolls back to it.
                                tricks.setLastPosition(position);

                            }
                        }


                    }

                    // One layout holds every variant; onBindViewHolder shows only the parts a
                    // message needs.
                    @NonNull
                    @Override
                    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

                        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_group_message, viewGroup, false);

                        return new MessageViewHolder(view);
                    }
                };


        // Swipe right on any row picks it as the reply target and deletes nothing. onChildDraw
        // caps the drag, and onSwiped puts the row back with notifyItemChanged.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Rows cannot be dragged to a new position.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                // The cancel button appears at once; the reply fields fill in only when the
                // document read returns.
                deleteAnswerButton.setVisibility(View.VISIBLE);
                // The adapter position at swipe time locates the swiped row's document ID.
                int position = viewHolder.getAbsoluteAdapterPosition();

                String messageID = adapter.getSnapshots().getSnapshot(position).getId();

                // The message is read again from the server to learn its type and body.
                salonRef.document(messageID).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if(task.isSuccessful()) {

                            DocumentSnapshot snapshot = task.getResult();
                            if(snapshot.exists()) {

                                String type = snapshot.getString("type");

                                // type must be present on the document; equals on a null type
                                // throws NullPointerException.
                                if(type.equals("text")) {

                                    String replyTo = snapshot.getString("message");

                                    replyToClass.setReplyToMessageID(messageID);
                                    ref_reply.setText(replyTo);
                                    replyToClass.setReplyTo(replyTo);
                                    ref_reply.setVisibility(View.VISIBLE);
                                    ref_image.setVisibility(View.GONE);
                                    // "text" is neither image nor audio, so SendMessage takes its
                                    // text-reply branch.
                                    replyToClass.setType("text");
                                    actionToolbar.setVisibility(View.GONE);
                                    toolbar.setVisibility(View.VISIBLE);

                                }

                                // An image swipe fills the same fields as the image long press, so
                                // SendMessage reads the URL from ref_image's tag.
                                if(type.equals("image")) {

                                    String replyTo = snapshot.getString("message");

                                    replyToClass.setReplyTo(replyTo);
                                    replyToClass.setReplyToMessageID(messageID);
                                    Glide.with(getActivity()).load(replyTo).into(ref_image);
                                    ref_image.setTag(replyTo);
                                    replyToClass.setReplyTag(replyTo);
                                    ref_reply.setVisibility(View.INVISIBLE);
                                    ref_reply.setText("IMAGE");
                                    replyToClass.setType("IMAGE");
                                    ref_image.setVisibility(View.VISIBLE);
                                    // Overwrites the "IMAGE" set just above with the document's
                                    // own type "image".
                                    replyToClass.setType(type);
                                    actionToolbar.setVisibility(View.GONE);
                                    toolbar.setVisibility(View.VISIBLE);

                                }

                                if(type.equals("audio")) {

                                    replyToClass.setReplyToMessageID(messageID);
                                    // Audio quotes show Message audio in the preview; the type
                                    // "audio" sends the reply down the voice-reply branch.
                                    ref_reply.setText("Message audio");
                                    replyToClass.setReplyTo("Message audio");
                                    ref_reply.setVisibility(View.VISIBLE);
                                    ref_image.setVisibility(View.GONE);
                                    replyToClass.setType(type);
                                    actionToolbar.setVisibility(View.GONE);
                                    toolbar.setVisibility(View.VISIBLE);

                                }

                            }
                        }
                    }
                });

                // A completed swipe leaves the row moved aside; notifyItemChanged rebinds it in
                // place.
                if (direction == ItemTouchHelper.RIGHT) {

                    adapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());

                }

            }

            // Worked example: a drag of 240 px is drawn at 100 and one of 60 px at 60, so a row
            // never slides more than 100 px to the right.
            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                // Limit how far an item can be swiped
                float width;
                if(dX >= 100) {

                    width = 100;

                }

                else {

                    width = dX;

                }

                super.onChildDraw(c, recyclerView, viewHolder, width, dY, actionState, isCurrentlyActive);

            }
        };

        // Attaches the swipe callback to the list.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // On each batch of new rows the list jumps back to the stored read position, and the
        // new-message label is rebound to the first inserted row.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart,itemCount);
                // The position from tricks, which binding keeps at the furthest row seen.
                int lastPosition = tricks.getLastPosition();

                recyclerView.scrollToPosition(lastPosition);

                newMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        recyclerView.scrollToPosition(positionStart);
                        // The stored position becomes the last row of that insert: a single new
                        // message at position 40 stores 40.
                        tricks.setLastPosition(positionStart + itemCount - 1);
                        newMessage.setVisibility(View.GONE);

                    }
                });
            }
        });

        // The adapter is attached first, and listening starts only after that.
        recyclerView.setAdapter(adapter);
        adapter.startListening();

    }

    /**
     * Hides MainActivity's bottom navigation while the topic is shown; no code in this class shows
     * it again.
     */
    @Override
    public void onStart() {
        super.onStart();

        ((MainActivity)requireActivity()).bottomNavigationView.setVisibility(View.GONE);

    }

    /**
     * The message list and the blacklist watch stop with the view; a view made again from the back
     * stack starts both anew.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Both were created in onCreateView, so a view made again from the back stack starts them
        // again.
        adapter.stopListening();
        blackListRegistration.remove();

    }

    /**
     * Posts the input text as a new message with a server timestamp for ordering and local date
     * and time strings for display. The pending reply selects one of four shapes: no reply, a text
     * reply with replyTo, an image reply with replyToImage taken from ref_image's tag, or a voice
     * reply marked replyToVoice. The input is cleared before the write; the preview and
     * replyToClass are cleared after it is started, and its result is not awaited.
     */
    private void SendMessage() {

        // Read before anything is cleared; the text is sent exactly as typed.
        String messageText = MessageInputText.getText().toString();
        // A fresh random ID is made on the client, so the messageID field can equal the document
        // ID.
        String messageID = salonRef.document().getId();
        // Hidden even when the text is empty and nothing is sent.
        deleteAnswerButton.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        // dd MMM, yyyy in the device's locale and zone, stored as Localdate.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat currentDate = new SimpleDateFormat("dd MMM, yyyy");
        saveCurrentDate = currentDate.format(calendar.getTime());

        // 12-hour time with AM/PM.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat currentTime = new SimpleDateFormat("hh:mm a");
        saveCurrentTime =  currentTime.format(calendar.getTime());
        // saveCurrentTime was formatted before this zone change, so it holds the device's local
        // time.
        currentTime.setTimeZone(TimeZone.getTimeZone("UTC"));

        // A Date is an instant, so the UTC zone on the calendar does not change it; the UTC
        // formatter below produces the stored date string.
        calendar.setTime(Calendar.getInstance().getTime());
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = calendar.getTime();

        // Same pattern as the one used when binding, stored as date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm '-' dd MMM yyyy", Locale.FRANCE);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));


        // An empty input only shows a hint; whitespace-only text is not empty and is sent.
        if (TextUtils.isEmpty(messageText)) {

            Toast.makeText(getContext(), "écrivez un message...", Toast.LENGTH_SHORT).show();

        } else {

            MessageInputText.getText().clear();

            // An empty or null replyTo means no reply is pending.
            String replyTo = replyToClass.getReplyTo();
            // Chooses the reply shape: image, audio, or anything else as text.
            String myType = replyToClass.getType();

            if (TextUtils.isEmpty(replyTo)) {

                // Plain message; Empty with value yes is written only on this shape.
                Map messageTextGroup = new HashMap();
                messageTextGroup.put("message", messageText);
                messageTextGroup.put("name", currentUserName);
                messageTextGroup.put("type","text");
                messageTextGroup.put("from", currentUserID);
                messageTextGroup.put("to", "Global");
                messageTextGroup.put("messageID", messageID);
                messageTextGroup.put("time", saveCurrentTime);
                messageTextGroup.put("Localdate", saveCurrentDate);
                messageTextGroup.put("date", simpleDateFormat.format(date));
                // Resolved by the server, so ordering does not depend on device clocks; the local
                // snapshot shows null until then.
                FieldValue serverTimeStamp = FieldValue.serverTimestamp();
                messageTextGroup.put("timeStamp",serverTimeStamp);
                messageTextGroup.put("Empty","yes");
                messageTextGroup.put("senderProfileImage", myInfos.getImage());
                // Merging into a new ID creates the document; the listener shows it at once, with
                // a null timeStamp until the server sets one.
                salonRef.document(messageID).set(messageTextGroup, SetOptions.merge());
                ref_reply.setText("");
                ref_reply.setVisibility(View.GONE);
                ref_reply.setText("");
                ref_reply.setVisibility(View.GONE);
                ref_image.setVisibility(View.GONE);
                ref_image.setTag("");
                ref_image.setImageBitmap(null);
                // Emptied after the send so the next message is not a reply.
                replyToClass.setReplyTo("");
                replyToClass.setType("");
                replyToClass.setReplyToMessageID("");

            } else {

                // Any type other than image or audio, including the "text" set by a swipe or a
                // text long press, is sent as a text reply.
                if(!"image".equals(myType) && !"audio".equals(myType)) {

                    String myReplyToId = replyToClass.getReplyToMessageID();

                    Map messageTextGroup = new HashMap();
                    messageTextGroup.put("message", messageText);
                    messageTextGroup.put("name", currentUserName);
                    messageTextGroup.put("type","text");
                    messageTextGroup.put("from", currentUserID);
                    messageTextGroup.put("to", "Global");
                    messageTextGroup.put("messageID", messageID);
                    messageTextGroup.put("time", saveCurrentTime);
                    messageTextGroup.put("Localdate", saveCurrentDate);
                    messageTextGroup.put("date", simpleDateFormat.format(date));
                    FieldValue serverTimeStamp = FieldValue.serverTimestamp();
                    messageTextGroup.put("timeStamp",serverTimeStamp);
                    // The quoted text and its ID let binding show the label and find the quoted
                    // row.
                    messageTextGroup.put("replyTo", replyTo);
                    messageTextGroup.put("replyToMessageID",myReplyToId);
                    messageTextGroup.put("senderProfileImage", myInfos.getImage());
                    salonRef.document(messageID).set(messageTextGroup, SetOptions.merge());
                    ref_reply.setText("");
                    ref_reply.setVisibility(View.GONE);
                    ref_reply.setText("");
                    ref_reply.setVisibility(View.GONE);
                    ref_image.setVisibility(View.GONE);
                    ref_image.setTag("");
                    ref_image.setImageBitmap(null);
                    replyToClass.setReplyTo("");
                    replyToClass.setType("");
                    replyToClass.setReplyToMessageID("");

                    }

                else if("image".equals(myType)) {

                    // ID of the quoted image message.
                    String myReplyToId = replyToClass.getReplyToMessageID();
                    // The image URL comes from the preview's tag, set when the image reply was
                    // picked.
                    String myReplyTo_Image = ref_image.getTag().toString();

                    Map messageTextGroup = new HashMap();
                    messageTextGroup.put("message", messageText);
                    messageTextGroup.put("name", currentUserName);
                    messageTextGroup.put("type","text");
                    messageTextGroup.put("from", currentUserID);
                    messageTextGroup.put("to", "Global");
                    messageTextGroup.put("messageID", messageID);
                    messageTextGroup.put("time", saveCurrentTime);
                    messageTextGroup.put("Localdate", saveCurrentDate);
                    messageTextGroup.put("date", simpleDateFormat.format(date));
                    FieldValue serverTimeStamp = FieldValue.serverTimestamp();
                    messageTextGroup.put("timeStamp",serverTimeStamp);
                    // Binding shows the quoted image from this URL.
                    messageTextGroup.put("replyToImage",myReplyTo_Image);
                    messageTextGroup.put("replyToMessageID",myReplyToId);
                    messageTextGroup.put("senderProfileImage", myInfos.getImage());
                    salonRef.document(messageID).set(messageTextGroup, SetOptions.merge());
                    ref_reply.setText("");
                    ref_reply.setVisibility(View.GONE);
                    ref_reply.setText("");
                    ref_reply.setVisibility(View.GONE);
                    ref_image.setVisibility(View.GONE);
                    ref_image.setTag("");
                    ref_image.setImageBitmap(null);
                    replyToClass.setReplyTo("");
                    replyToClass.setType("");
                    replyToClass.setReplyToMessageID("");

                }

                else if("audio".equals(myType)) {

                    // ID of the quoted audio message.
                    String myReplyToId = replyToClass.getReplyToMessageID();

                    Map messageTextGroup = new HashMap();
                    messageTextGroup.put("message", messageText);
                    messageTextGroup.put("name", currentUserName);
                    messageTextGroup.put("type","text");
                    messageTextGroup.put("from", currentUserID);
                    messageTextGroup.put("to", "Global");
                    messageTextGroup.put("messageID", messageID);
                    messageTextGroup.put("time", saveCurrentTime);
                    messageTextGroup.put("Localdate", saveCurrentDate);
                    messageTextGroup.put("date", simpleDateFormat.format(date));
                    FieldValue serverTimeStamp = FieldValue.serverTimestamp();
                    messageTextGroup.put("timeStamp",serverTimeStamp);
                    // Only a marker; binding shows the voice badge whenever this field is
                    // non-empty.
                    messageTextGroup.put("replyToVoice", "audio");
                    messageTextGroup.put("replyToMessageID",myReplyToId);
                    messageTextGroup.put("senderProfileImage", myInfos.getImage());
                    salonRef.document(messageID).set(messageTextGroup, SetOptions.merge());
                    ref_reply.setText("");
                    ref_reply.setVisibility(View.GONE);
                    ref_reply.setText("");
                    ref_reply.setVisibility(View.GONE);
                    ref_image.setVisibility(View.GONE);
                    ref_image.setTag("");
                    ref_image.setImageBitmap(null);
                    replyToClass.setReplyTo("");
                    replyToClass.setType("");
                    replyToClass.setReplyToMessageID("");

                }
            }

        }
    }

    /**
     * Holds every view of the shared message layout; both sides and all three types live in the
     * same row, and binding chooses which parts show.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        public TextView senderMessageText, receiverMessageText, otherUserName;
        public CircleImageView receiverProfileImage;
        public ImageView messageSenderPicture, messageReceiverPicture;
        public TextView senderMessageDate;
        public TextView receiverMessageDate;
        public TextView myReplyTo;
        public TextView replyTo_left;
        public LinearLayout linearLayout_l,linearLayout_r,linearLayout_l2,linearLayout_r2;
        public ImageView reply_pic_l,reply_pic_r;
        public LinearLayout ll_audio_r, ll_audio_l;
        public ImageButton play_r,play_l;
        public TextView date_audio_l,date_audio_r;
        SeekBar seekBar_right, seekBar_left;
        public TextView tv_audio_r,tv_audio_l ;
        public ImageButton stop_l,stop_r;
        public TextView tv_loading_l;
        public LinearLayout ll_voice_reply_r, ll_voice_reply_l;
        public TextView tv_voice_replyMessage_l, tv_voice_replyMessage_r;
        public ImageView voice_replyImage_l, voice_replyImage_r;
        public LinearLayout LinearLayoutVoiceR_l, LinearLayoutVoiceR_r;
        RelativeLayout holderLayout;

        /**
         * Looks up every view once per holder. The reply views and the loading label start hidden
         * so a fresh row shows none of them, and onBindViewHolder hides the rest on each bind.
         */
        public MessageViewHolder(View itemView) {
            super(itemView);

            senderMessageText = itemView.findViewById(R.id.sender_messsage_text);
            receiverMessageText = itemView.findViewById(R.id.receiver_message_text);
            otherUserName = itemView.findViewById(R.id.receiver_message_name);
            receiverProfileImage = itemView.findViewById(R.id.message_profile_image);
            messageReceiverPicture = itemView.findViewById(R.id.message_receiver_image_view);
            messageSenderPicture = itemView.findViewById(R.id.message_sender_image_view);
            receiverMessageDate = itemView.findViewById(R.id.receiver_message_date);
            senderMessageDate = itemView.findViewById(R.id.sender_message_date);
            linearLayout_l = itemView.findViewById(R.id.linear_message_left);
            linearLayout_r = itemView.findViewById(R.id.linear_message_right);
            linearLayout_l2 = itemView.findViewById(R.id.linear_message_left_2);
            linearLayout_r2 = itemView.findViewById(R.id.linear_message_right_2);
            myReplyTo = itemView.findViewById(R.id.id_respond_to);
            myReplyTo.setVisibility(View.GONE);
            replyTo_left = itemView.findViewById(R.id.id_reply_to_left);
            replyTo_left.setVisibility(View.GONE);
            holderLayout = itemView.findViewById(R.id.id_custom_holder);
            reply_pic_l = itemView.findViewById(R.id.id_respond_image_to_l);
            reply_pic_r = itemView.findViewById(R.id.id_respond_image_to_r);
            ll_audio_r = itemView.findViewById(R.id.ll_audio_right);
            ll_audio_l = itemView.findViewById(R.id.ll_audio_left);
            play_r = itemView.findViewById(R.id.play_message_right);
            play_l = itemView.findViewById(R.id.play_message_left);
            date_audio_l = itemView.findViewById(R.id.receiver_audio_date);
            date_audio_r = itemView.findViewById(R.id.sender_audio_date_r);
            seekBar_right = itemView.findViewById(R.id.seekBar_rigth);
            seekBar_left = itemView.findViewById(R.id.seekBar_left);
            tv_audio_r = itemView.findViewById(R.id.tv_audio_right);
            tv_audio_l = itemView.findViewById(R.id.tv_audio_left);
            stop_l = itemView.findViewById(R.id.stop_message_left);
            stop_r = itemView.findViewById(R.id.stop_message_right);
            tv_loading_l = itemView.findViewById(R.id.tv_loading_left);
            // The loading label is shown only during a download.
            tv_loading_l.setVisibility(View.GONE);
            ll_voice_reply_r = itemView.findViewById(R.id.ll_reply_audio_r);
            ll_voice_reply_r.setVisibility(View.GONE);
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
     * Hides the soft keyboard from whichever view has focus; with no focused view it does nothing.
     */
    private void closeKeyboard() {

        View view = requireActivity().getCurrentFocus();
        if (view != null) {

            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }

    }

    /**
     * The Report button for the message long-pressed: a confirmation, then the report of that
     * message. Either answer closes the action toolbar.
     */
    private void confirmReport(RecyclerView.ViewHolder holder, String messageID, String message) {
        // Untints the row as soon as the dialog opens.
        holder.itemView.setBackgroundColor(4095);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Signaler ce message");
        builder.setMessage("Ce message sera signaler au support sans que l'auteur n'en soit informé.");
        builder.setPositiveButton("Signaler", (dialogInterface, i) -> {
            // The stored path ends with the message ID, which reportMessage cuts back out.
            // Example: title T and ID abc give RootRef/Topics/T/salon/abc.
            tricks.setTrickyID("RootRef/Topics/" + title + "/salon/" + messageID);
            // The text slot of tricks carries the message body, which is the URL for image and
            // audio messages.
            tricks.setFilename(message);
            // Reads back the two values set just above, so these steps must stay in this order.
            reportMessage();
            actionToolbar.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        });
        // Cancelling only closes the selection.
        builder.setNegativeButton("Annuler", (dialogInterface, i) -> {
            actionToolbar.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        });
        builder.show();
    }

    /**
     * Sends the message chosen in the report dialog to the support through ContactAdminFragment's
     * report of a member: into ReportUsers/{author}/{me}, with the message's text (tricks' filename)
     * and its path (tricks' trickyID).
     */
    private void reportMessage() {

        // The path set in confirmReport.
        String trickyID = tricks.getTrickyID();
        String messageText = tricks.getFilename();

        // The document ID is the part after the last slash: RootRef/Topics/T/salon/abc yields abc.
        // Only a success listener is added, so a failed read shows nothing.
        salonRef.document(trickyID.substring(trickyID.lastIndexOf("/") + 1)).get().addOnSuccessListener(snapshot -> {

            // A message deleted meanwhile is not reported.
            if (!snapshot.exists()) {
                return;
            }

            // The full path of the reported message goes with the report.
            Map<String, Object> messageTextBody = new HashMap<>();
            messageTextBody.put("reportedMessage", trickyID);
            // The author comes from the stored message and the reporter is the current user; the
            // time is HH:mm in the device's zone.
            ContactAdminFragment.sendTextReport(db, snapshot.getString("from"), currentUserID, messageText,
                    new SimpleDateFormat("HH:mm").format(new Date()), messageTextBody);
            // Shown once the report is handed off; no result is waited for.
            Toast.makeText(getContext(), R.string.message_report, Toast.LENGTH_SHORT).show();

        });

    }


    /**
     * Returns true when WRITE_EXTERNAL_STORAGE is granted. Otherwise it starts the request and
     * returns false, and the answer arrives later in onRequestPermissionsResult.
     */
    public boolean checkWritingPermission() {

        String writingPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

        int grant = ContextCompat.checkSelfPermission(getActivity(), writingPermission);

        if (grant == PackageManager.PERMISSION_DENIED) {

            requestWritingPermission();
            return false;

        }

        else {

            return true;

        }

    }

    /**
     * Uses the fragment's requestPermissions with WRITE_CODE so the answer comes back to this
     * fragment's callback.
     */
    private void requestWritingPermission() {

        String[] permission_list = new String[1];
        permission_list[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;

        requestPermissions(permission_list,WRITE_CODE);

    }

    /**
     * Only answers to WRITE_CODE are handled; the outcome is only shown as a toast, and the play
     * tap that asked is not resumed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if(requestCode == WRITE_CODE) {

            if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(getActivity(), "Permission accordée", Toast.LENGTH_SHORT).show();

            }

            else {

                Toast.makeText(getActivity(), "Permission refusée", Toast.LENGTH_SHORT).show();

            }

        }

    }

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires a launcher
     * before the fragment is created; the answer only shows a toast.
     */
    private final ActivityResultLauncher<String> requestReadAudioPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {

                if (isGranted) {

                    Toast.makeText(getContext(), "Permission accordéé", Toast.LENGTH_SHORT).show();

                }

                else {

                    Toast.makeText(getContext(), "Veuillez accorder la permission demandée afin de de pouvoir lire le fichier audio", Toast.LENGTH_SHORT).show();

                }

            }
    );

    /**
     * Android 13 and later: returns true when READ_MEDIA_AUDIO is granted, otherwise launches the
     * request and returns false so the caller skips playback.
     */
    public boolean checkReadAudioPermission() {

        String audioPermission = Manifest.permission.READ_MEDIA_AUDIO;

        int grant = ContextCompat.checkSelfPermission(getContext(), audioPermission);

        if (grant == PackageManager.PERMISSION_DENIED) {

            requestReadAudioPermissionLauncher.launch(audioPermission);
            return false;

        }

        else {

            return true;

        }

    }

    /**
     * Resets the block flag, then listens to TopicsBlackList/{uid}. The flag turns true once that
     * document exists, and nothing in the listener sets it back, so a removal from the list takes
     * effect only when the view is built again. A listener error leaves the flag as it was.
     */
    private void BlackListControl() {

        block_boolean = false;

        // The registration is kept so onDestroyView can remove the listener.
        blackListRegistration = topicBlackList.document(currentUserID).addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot value, @Nullable FirebaseFirestoreException error) {
                if (value != null && value.exists()) {

                    block_boolean = true;

                }
            }
        });

    }

    /**
     * Loads the user's UserCard into MainActivity's shared profile, filling each field and
     * deriving the age from birthDate. The read is asynchronous, so currentUserName changes here
     * only when it completes, and messages sent before then carry the earlier name. A failed read
     * or a missing card leaves the profile unchanged.
     */
    private void SetMyInfos() {

        db.collection("UserCard").document(currentUserID).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if(task.isSuccessful()) {

                    DocumentSnapshot snapshot = task.getResult();
                    if(snapshot.exists()) {


                        //Check des infos personnelles
                        Boolean lastStep = snapshot.getBoolean("lastStepIsDone");

                        // lastStepIsDone is null when the field is missing.
                        myInfos.setLastStepIsDone(lastStep);

                        snapshot.getString("name");

                        String picture = snapshot.getString("image");
                        myInfos.setImage(picture);
                        String name = snapshot.getString("name");
                        myInfos.setName(name);
                        // Updates the name used by later sends.
                        currentUserName = name;
                        String saveNationality = snapshot.getString("nationality");
                        myInfos.setNationality(saveNationality);
                        String saveResidence = snapshot.getString("residence");
                        myInfos.setResidence(saveResidence);

                        String saveCommunity = snapshot.getString("religion");
                        myInfos.setCommunity(saveCommunity);

                        // A missing or empty birthDate leaves both birthDate and age in the
                        // profile unchanged.
                        String birthDate = snapshot.getString("birthDate");

                        if(!TextUtils.isEmpty(birthDate)) {

                            // Birth dates are parsed as day/month/year with slashes; any other
                            // shape throws ParseException, leaving the age unset while birthDate
                            // is already stored.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

                            Calendar personCalendar = Calendar.getInstance();
                            myInfos.setBirthDate(birthDate);

                            try {

                                personCalendar.setTime(Objects.requireNonNull(simpleDateFormat.parse(birthDate)));
                                Calendar todayCalendar = Calendar.getInstance();

                                int todayYear = todayCalendar.get(Calendar.YEAR);
                                int personYear = personCalendar.get(Calendar.YEAR);
                                int todayMonth = todayCalendar.get(Calendar.MONTH);
                                int personMonth = personCalendar.get(Calendar.MONTH);

                                // The age is the difference of the years, one less before this
                                // year's birthday. For example, 30 gives "30 ans" or "29 ans".
                                String calculatedAge = String.valueOf(todayYear - personYear);
                                myInfos.setAge(calculatedAge + " ans");

                                if (personMonth > todayMonth) {

                                    myInfos.setAge((todayYear - personYear - 1) + " ans");

                                } else if (personMonth == todayMonth) {

                                    // Same month: the day decides. A birthday on day 20 seen on
                                    // day 12 gives one year less, while day 12 seen on day 12
                                    // keeps the full difference.
                                    int todayDay = todayCalendar.get(Calendar.DAY_OF_MONTH);
                                    int personDay = personCalendar.get(Calendar.DAY_OF_MONTH);

                                    if (personDay > todayDay) {

                                        myInfos.setAge((todayYear - personYear - 1) + " ans");

                                    }

                                }


                            } catch (ParseException e) {

                                e.printStackTrace();

                            }

                        }

                        String saveStatus = snapshot.getString("status");
                        myInfos.setStatus(saveStatus);
                        String saveGender = snapshot.getString("gender");
                        myInfos.setGender(saveGender);
                        String saveWeight = snapshot.getString("weight");
                        myInfos.setWeight(saveWeight);
                        String saveHeight = snapshot.getString("height");
                        myInfos.setHeight(saveHeight);
                        String saveProfession = snapshot.getString("profession");
                        myInfos.setProfession(saveProfession);
                        String saveAcademicLevel = snapshot.getString("academicLevel");
                        myInfos.setAcademicLevel(saveAcademicLevel);
                        String saveMarried = snapshot.getString("matrimonialStatus");
                        myInfos.setMatrimonialStatus(saveMarried);
                        String saveloisir1 = snapshot.getString("hobby1");
                        // Missing hobbies are stored as a dash placeholder instead of being left
                        // empty.
                        if(!TextUtils.isEmpty(saveloisir1)) {
                            myInfos.setHobby_1(saveloisir1);
                        } else {
                            myInfos.setHobby_1("-");
                        }
                        String saveloisir2 = snapshot.getString("hobby2");

                        if(!TextUtils.isEmpty(saveloisir2)) {
                            myInfos.setHobby_2(saveloisir2);
                        } else {
                            myInfos.setHobby_2("-");
                        }
                        String saveloisir3 = snapshot.getString("hobby3");
                        if(!TextUtils.isEmpty(saveloisir3)) {
                            myInfos.setHobby_3(saveloisir3);
                        } else {
                            myInfos.setHobby_3("-");
                        }
                        String savePositif = snapshot.getString("positif");
                        myInfos.setPerso_positif(savePositif);
                        String saveSocial = snapshot.getString("social");
                        myInfos.setPerso_social(saveSocial);
                        String saveCompatissant = snapshot.getString("compatissant");
                        myInfos.setPerso_compatissant(saveCompatissant);
                        String saveTolerant = snapshot.getString("tolerant");
                        myInfos.setPerso_tolerant(saveTolerant);
                        // Registration date and log request are stored as they come, null when
                        // absent.
                        String saveRegistrationDate = snapshot.getString("registrationDate");
                        myInfos.setRegistrationDate(saveRegistrationDate);
                        String saveLogRequest = snapshot.getString("logRequest");
                        myInfos.setLogRequest(saveLogRequest);

                    }
                }
            }
        });

    }

}
