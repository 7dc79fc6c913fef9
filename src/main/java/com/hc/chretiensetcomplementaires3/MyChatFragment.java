/*
 * Builds the conversation screen from its navigation arguments: a custom toolbar with the other
 * person's name, picture and last connection, a live list of the messages on the current user's
 * side, and input for text and pictures. Sending goes through writeMessage, which writes both
 * copies and, once the other side's copy is saved, refreshes both contact entries through
 * ContactRegistration. The reply target set by setReplyTo is shared state that the next
 * writeMessage consumes and clears. receiverCard arrives asynchronously; until it does, the bar
 * shows "-", the profile link does nothing and my entry for the other lacks their details.
 */
package com.hc.chretiensetcomplementaires3;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.hc.chretiensetcomplementaires3.Models.Messages;
import com.hc.chretiensetcomplementaires3.Models.MyInfos;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

/**
 * The conversation between the signed-in user and profile_frag_uid (a member or the Admin). Each
 * message is stored twice, Messages/{me}/{other}/{id} and Messages/{other}/{me}/{id}, with one id on
 * both sides; sending also writes each side's contact entry, UserCard/{me}/Contacts/{other} and
 * UserCard/{other}/Contacts/{me}, which the chats tab searches.
 */
public class MyChatFragment extends Fragment {

    /**
     * My side of the conversation, the one the list shows; uMessageRef is the other side, which
     * gets an identical copy.
     */
    CollectionReference mMessageRef;
    CollectionReference uMessageRef;
    private Query mQuery;
    private RecyclerView recyclerView;
    private EditText MessageInputText;
    private TextView ref_reply;
    private Button cancelReplyButton;

    String currentUserID, receiverUserID, receiverName, receiverImage;
    // The reply target chosen by a long press; empty when the next message is a plain one.
    private String replyTo = "", replyToMessageID = "";

    private FirebaseFirestore db;
    private MyInfos myInfos;
    /**
     * The other person's UserCard snapshot, null until the fetch succeeds, and it stays null when
     * they have no card.
     */
    private DocumentSnapshot receiverCard;
    NavController navController;
    /**
     * Registered in onCreateView, before the fragment starts, as registerForActivityResult
     * requires.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    public MyChatFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_chat, container, false);

        // The three arguments identify the other person; name and image are also reused in my
        // contact entry for them when no card is found.
        MyChatFragmentArgs args = MyChatFragmentArgs.fromBundle(getArguments());
        receiverUserID = args.getProfileFragUid();
        receiverName = args.getName();
        receiverImage = args.getImage();

        navController = Navigation.findNavController(requireActivity(), R.id.fragment);
        currentUserID = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();
        // The cast requires the host activity to be MainActivity.
        myInfos = ((MainActivity) requireActivity()).myInfos;
        db = FirebaseFirestore.getInstance();

        recyclerView = view.findViewById(R.id.private_messages_list_of_users);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short conversation at the bottom, next to the input.
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        MessageInputText = view.findViewById(R.id.input_message);
        ref_reply = view.findViewById(R.id.id_ref_reply);
        cancelReplyButton = view.findViewById(R.id.id_cancel_reply);
        Button SendMessageButton = view.findViewById(R.id.send_message_btn);
        Button SendFilesButton = view.findViewById(R.id.send_files_btn);

        // ---- custom action bar: the other's name, picture and last connection -----
        Toolbar toolbar = view.findViewById(R.id.chat_toolbar);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        // Not null here, because the toolbar was just set as the support action bar.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        LayoutInflater layoutInflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View action_bar_view = layoutInflater.inflate(R.layout.custom_chat_bar, null);
        actionBar.setCustomView(action_bar_view);
        TextView userNameTitle = action_bar_view.findViewById(R.id.custom_profile_name);
        TextView userLastSeen = action_bar_view.findViewById(R.id.custom_user_last_seen);
        ImageView userImage = action_bar_view.findViewById(R.id.custom_profile_image);
        userNameTitle.setText(receiverName);
        // Placeholder until the card fetch below replaces it.
        userLastSeen.setText("-");
        // The Admin's picture comes as "drawable://<resource id>" (R.drawable.mini_logo).
        if (receiverImage.startsWith("drawable://")) {
            // The text after the prefix is turned into an integer that Glide loads as a resource
            // id; Integer.valueOf throws if that text is not a number.
            Glide.with(requireActivity()).load(Integer.valueOf(receiverImage.substring("drawable://".length()))).into(userImage);
        } else {
            Glide.with(requireActivity()).load(receiverImage).into(userImage);
        }

        // The other's card: their last connection here, their contact entry and their profile.
        // The Admin has none, so their bar keeps "-" and opens no profile.
        db.collection("UserCard").document(receiverUserID).get().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult().exists()) {
                receiverCard = task.getResult();
                // A card without lastCoStamp keeps "-".
                Timestamp lastCo = receiverCard.getTimestamp("lastCoStamp");
                if (lastCo != null) {
                    // Shown in the device's time zone as hour:minute, then day, abbreviated French
                    // month and year.
                    userLastSeen.setText("Vu le: " + new SimpleDateFormat("HH:mm '-' dd MMM yyyy", Locale.FRANCE).format(lastCo.toDate()));
                }
            }
        });
        // Clicks before the card arrives do nothing, because SendToProfile returns while
        // receiverCard is null.
        action_bar_view.setOnClickListener(v -> SendToProfile());

        // The same two collection names, swapped, address the two copies of each conversation.
        mMessageRef = db.collection("Messages").document(currentUserID).collection(receiverUserID);
        uMessageRef = db.collection("Messages").document(receiverUserID).collection(currentUserID);
        // Ordered by the server timestamp rather than by the text date field.
        mQuery = mMessageRef.orderBy("timeStamp");

        // The picked picture goes to Storage "Images Files", then its download URL is sent as an
        // "image" message.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                // The id is taken first, so the stored file "<id>.image" and both message
                // documents share it.
                String messageID = mMessageRef.document().getId();
                final StorageReference ref = FirebaseStorage.getInstance().getReference().child("Images Files").child(messageID + ".image");
                UploadTask uploadTask = ref.putFile(uri);
                // Chains the URL request onto the upload, and rethrows an upload error so it
                // reaches the final listener as a failure.
                uploadTask.continueWithTask(task -> {
                    if (!task.isSuccessful()) {
                        throw Objects.requireNonNull(task.getException());
                    }
                    return ref.getDownloadUrl();
                }).addOnCompleteListener(task -> {
                    // Nothing is written to Firestore until both the upload and the URL lookup
                    // succeed.
                    if (task.isSuccessful()) {
                        writeMessage(messageID, Objects.requireNonNull(task.getResult()).toString(), "image");
                    } else {
                        Toast.makeText(getContext(), "Votre image n'a pas pu être envoyée.", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // The picker gives a null uri when it is closed without a choice.
                Toast.makeText(getContext(), "Aucune image n'a \u00e9t\u00e9 s\u00e9lectionn\u00e9e", Toast.LENGTH_SHORT).show();
            }
        });
        SendFilesButton.setOnClickListener(v -> pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build()));

        SendMessageButton.setOnClickListener(v -> SendMessage());
        // Empty values hide the preview and the cancel button together.
        cancelReplyButton.setOnClickListener(v -> setReplyTo("", ""));

        conversation();

        return view;
    }

    /**
     * Looks up every view of an item once, so binding only fills them; each item holds both a left
     * and a right bubble with text and picture views.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView senderMessageText, receiverMessageText, senderMessageDate, receiverMessageDate, myReplyTo, replyTo_left;
        public ImageView messageSenderPicture, messageReceiverPicture;
        public View linearLayout_l, linearLayout_r;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            senderMessageText = itemView.findViewById(R.id.sender_messsage_text);
            receiverMessageText = itemView.findViewById(R.id.receiver_message_text);
            senderMessageDate = itemView.findViewById(R.id.sender_message_date);
            receiverMessageDate = itemView.findViewById(R.id.receiver_message_date);
            myReplyTo = itemView.findViewById(R.id.id_respond_to);
            replyTo_left = itemView.findViewById(R.id.id_reply_to_left);
            messageSenderPicture = itemView.findViewById(R.id.message_sender_image_view);
            messageReceiverPicture = itemView.findViewById(R.id.message_receiver_image_view);
            linearLayout_l = itemView.findViewById(R.id.linear_message_left);
            linearLayout_r = itemView.findViewById(R.id.linear_message_right);
            // Nothing records that a message was seen: the tick is hidden, as in the other chats.
            itemView.findViewById(R.id.id_seen_message).setVisibility(View.GONE);
        }
    }

    /**
     * The live messages of my side, oldest first; the adapter follows the view's lifecycle.
     */
    private void conversation() {
        // With a lifecycle owner, FirebaseUI starts listening when the view starts and stops when
        // it stops, so no manual startListening or stopListening is needed, and the view's
        // lifecycle ends the listening when the view is destroyed.
        FirestoreRecyclerOptions<Messages> options =
                new FirestoreRecyclerOptions.Builder<Messages>()
                        .setQuery(mQuery, Messages.class)
                        .setLifecycleOwner(getViewLifecycleOwner())
                        .build();

        MyChatMessagesAdapter adapter = new MyChatMessagesAdapter(this, options);
        // Each insertion scrolls to where the new items begin, so a message added at the end of
        // the time-ordered list comes into view.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                recyclerView.scrollToPosition(positionStart);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the typed text, as a reply when a reply target is set. Empty text is not sent.
     */
    private void SendMessage() {
        String messageText = MessageInputText.getText().toString();

        if (TextUtils.isEmpty(messageText)) {
            Toast.makeText(getContext(), "écrivez un message...", Toast.LENGTH_SHORT).show();
        } else {
            MessageInputText.getText().clear();
            // The id comes from a new, unsaved document reference on my side and is reused for the
            // other side's copy.
            writeMessage(mMessageRef.document().getId(), messageText, "text");
        }
    }

    /**
     * Writes one message on both sides under the same id, then both contact entries.
     */
    private void writeMessage(String messageID, String message, String type) {
        // Formatted in UTC with French month names; the list order relies on timeStamp instead.
        SimpleDateFormat utcFormat = new SimpleDateFormat("HH:mm '-' dd MMM yyyy", Locale.FRENCH);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Map<String, Object> messageBody = new HashMap<>();
        messageBody.put("message", message);
        messageBody.put("type", type);
        messageBody.put("from", currentUserID);
        messageBody.put("to", receiverUserID);
        messageBody.put("messageID", messageID);
        messageBody.put("name", myInfos.getName());
        messageBody.put("date", utcFormat.format(new Date()));
        // Each copy is stamped by the server when its own write lands, so the two times may differ
        // slightly.
        messageBody.put("timeStamp", FieldValue.serverTimestamp());
        // The reply target is used by this message and then cleared, so it applies to one message
        // only, whether text or image.
        if (!TextUtils.isEmpty(replyTo)) {
            messageBody.put("replyTo", replyTo);
            messageBody.put("replyToMessageID", replyToMessageID);
            setReplyTo("", "");
        }

        // My copy is not awaited; only the other side's write decides the toast and the contact
        // update.
        mMessageRef.document(messageID).set(messageBody);
        uMessageRef.document(messageID).set(messageBody).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ContactRegistration();
            } else {
                Toast.makeText(getContext(), "Votre message n'a pas pu être envoyé.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Me in the other's contacts (from myInfos), and the other in mine (from their card when they
     * have one, else from the name and picture this screen was opened with).
     */
    private void ContactRegistration() {
        Map<String, Object> myContact = new HashMap<>();
        // My lastCoStamp in their entry is set to the server time of this send.
        myContact.put("timeStamp", FieldValue.serverTimestamp());
        myContact.put("name", myInfos.getName());
        myContact.put("image", myInfos.getImage());
        myContact.put("birthDate", myInfos.getBirthDate());
        myContact.put("nationality", myInfos.getNationality());
        myContact.put("residence", myInfos.getResidence());
        // Stored under the key religion, the key that SendToProfile also reads from cards.
        myContact.put("religion", myInfos.getCommunity());
        myContact.put("lastCoStamp", FieldValue.serverTimestamp());
        db.collection("UserCard").document(receiverUserID).collection("Contacts").document(currentUserID).set(myContact);

        Map<String, Object> otherContact = new HashMap<>();
        otherContact.put("timeStamp", FieldValue.serverTimestamp());
        otherContact.put("name", receiverName);
        otherContact.put("image", receiverImage);
        // Without a card, only name, image and timeStamp are written, and set without merge
        // replaces the whole earlier entry, so its older details are lost.
        if (receiverCard != null) {
            otherContact.put("birthDate", receiverCard.getString("birthDate"));
            otherContact.put("nationality", receiverCard.getString("nationality"));
            otherContact.put("residence", receiverCard.getString("residence"));
            otherContact.put("religion", receiverCard.getString("religion"));
            otherContact.put("lastCoStamp", receiverCard.getTimestamp("lastCoStamp"));
        }
        db.collection("UserCard").document(currentUserID).collection("Contacts").document(receiverUserID).set(otherContact);
    }

    /**
     * Sets (or, with empty values, clears) the message the next text answers.
     */
    void setReplyTo(String text, String messageID) {
        // The stored fields and the preview above the input change together, so the preview shows
        // what writeMessage will send.
        replyTo = text;
        replyToMessageID = messageID;
        ref_reply.setText(text);
        ref_reply.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        cancelReplyButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the other's profile with the fields of their card, as the chats tab does.
     */
    private void SendToProfile() {
        // Anyone without a loaded card, such as the Admin, opens no profile.
        if (receiverCard == null) {
            return;
        }
        MyChatFragmentDirections.ActionConversationFragmentToProfileFragment action = MyChatFragmentDirections.actionConversationFragmentToProfileFragment();
        action.setVisitUserId(receiverUserID);
        action.setUserImage(field("image"));
        action.setUserName(field("name"));
        action.setGender(field("gender"));
        // Age is computed from the card's birth date rather than read from a stored field.
        action.setAge(age(receiverCard.getString("birthDate")));
        action.setBirthDate(field("birthDate"));
        action.setHeight(field("height"));
        action.setWeight(field("weight"));
        action.setStatus(field("status"));
        action.setNationality(field("nationality"));
        action.setResidence(field("residence"));
        action.setReligion(field("religion"));
        action.setProfession(field("profession"));
        action.setAcademicLevel(field("academicLevel"));
        action.setMatrimonialStatus(field("matrimonialStatus"));
        action.setHobby1(field("hobby1"));
        action.setHobby2(field("hobby2"));
        action.setHobby3(field("hobby3"));
        action.setPositif(field("positif"));
        action.setSocial(field("social"));
        action.setCompatissant(field("compatissant"));
        action.setTolerant(field("tolerant"));
        // navigate throws when the current destination has no such action; the error is only
        // logged.
        try {
            navController.navigate(action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A field of the other's card, "-" when it is missing or empty. */
    private String field(String key) {
        // getString gives null for a missing field and throws when the field is not a string.
        String value = receiverCard.getString(key);
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /** "N ans" from a dd/MM/yyyy birth date, one less while this year's birthday is ahead. */
    private static String age(String birthDate) {
        try {
            Calendar birthCal = Calendar.getInstance();
            // A null birth date makes the formatter throw NullPointerException and bad text throws
            // ParseException; both give "-". This formatter is lenient, unlike the profile step's.
            birthCal.setTime(Objects.requireNonNull(new SimpleDateFormat("dd/MM/yyyy").parse(birthDate)));
            Calendar today = Calendar.getInstance();
            // Example: born on day 20 of October and checked on day 5 of October 30 years later,
            // the difference is 30, but the birthday is still ahead, so the result is "29 ans".
            int age = today.get(Calendar.YEAR) - birthCal.get(Calendar.YEAR);
            if (birthCal.get(Calendar.MONTH) > today.get(Calendar.MONTH)
                    || (birthCal.get(Calendar.MONTH) == today.get(Calendar.MONTH) && birthCal.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            return age + " ans";
        } catch (ParseException | NullPointerException e) {
            return "-";
        }
    }
}
