/*
 * Robolectric tests for the forum tab and one topic's conversation. setUp signs a member in and
 * seeds a topic with a body and two text messages in its salon subcollection: m1 from MARIE and m2
 * from the signed-in member. openTopic opens the forum tab and clicks the first topic. row forces
 * a layout pass so a bound row can be read. salon reads back the stored messages in timestamp
 * order. The tests cover sending, replying, deleting, the blacklist, reports, the long-press
 * action bar, voice download, caching and playback, recycled rows, the saved read position, and
 * stopping updates once the topic is left.
 */
package com.hc.chretiensetcomplementaires3;

import static com.hc.chretiensetcomplementaires3.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** The forum tab, a topic's conversation, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class TopicFragmentTest {
    /**
     * Uid of the other member, author of m1 and the target of the reports under ReportUsers.
     */
    private static final String MARIE = "uid33600000002";
    private String uid;

    @Before
    public void setUp() {
        reset();
        uid = signIn("+33 6 00 00 00 01");
        // The card has no status or birthDate; the topic tests do not read them.
        seed("UserCard/" + uid, "name", "Paul", "gender", "Homme", "lastStepIsDone", true);
        seed("Topics/Prière", "body", "Partagez vos intentions");
        // The tests treat m1 as position 0 and m2 as position 1, the seeding order, and later
        // seeds take positions 2, 3 and on.
        seed("Topics/Prière/salon/m1", "from", MARIE, "name", "Marie", "type", "text", "message", "Bonjour à tous",
                "messageID", "m1", "timeStamp", FieldValue.serverTimestamp());
        seed("Topics/Prière/salon/m2", "from", uid, "name", "Paul", "type", "text", "message", "Amen",
                "messageID", "m2", "timeStamp", FieldValue.serverTimestamp());
    }

    /** From the start, the forum tab, then its only topic. */
    private static MainActivity openTopic() {
        MainActivity activity = start().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.topicsFragment);
        idle();
        ListView topics = activity.findViewById(R.id.topics_list);
        // Clicks position 0 with its row view, which opens the topic seeded in setUp.
        topics.performItemClick(topics.getChildAt(0), 0, 0);
        idle();
        return activity;
    }

    /** The list scrolled to a message and laid out at once (the paused looper draws no frame). */
    private static View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.topic_messages_list_of_users);
        // scrollToPosition only asks for a scroll; measure and layout at the list's current size
        // run the layout at once, so the holder lookup below finds the row.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TopicFragment topic(MainActivity activity) {
        // Takes the primary navigation fragment of the fragment hosted in R.id.fragment; the cast
        // holds only while the topic screen is on top.
        return (TopicFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void send(MainActivity activity, String message) {
        ((EditText) activity.findViewById(R.id.input_message)).setText(message);
        activity.findViewById(R.id.send_message_btn).performClick();
        idle();
    }

    private static List<DocumentSnapshot> salon() {
        // Ordered by timeStamp, so an index matches send order: 0 and 1 are the seeds, 2 is the
        // first message sent in a test.
        com.google.android.gms.tasks.Task<com.google.firebase.firestore.QuerySnapshot> task = FirebaseFirestore.getInstance()
                .collection("Topics/Prière/salon").orderBy("timeStamp").get(Source.DEFAULT);
        idle();
        return task.getResult().getDocuments();
    }

    /** Report pressed for the message long-pressed and confirmed; the report Marie's messages got. */
    private DocumentSnapshot reportAndRead(MainActivity activity) {
        // Report asks for confirmation; its positive button sends the report, and idle lets the
        // write finish.
        activity.findViewById(R.id.id_more_2).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The report is stored under ReportUsers/MARIE/<reporter uid>; only the first document is
        // returned, and each test sends one report.
        com.google.android.gms.tasks.Task<com.google.firebase.firestore.QuerySnapshot> task = FirebaseFirestore.getInstance()
                .collection("ReportUsers/" + MARIE + "/" + uid).get(Source.DEFAULT);
        idle();
        return task.getResult().getDocuments().get(0);
    }

    @Test
    public void aTopicOpensFromTheForumTabAndItsMessagesAreSentRepliedAndDeleted() {
        // The last_position seeded here is expected to reach the topic screen as its lastPosition
        // argument, checked as 1L below.
        seed("Topics/Prière/messageStatus/" + uid, "last_position", 1);
        MainActivity activity = openTopic();

        assertEquals(R.id.groupChatFragment, nav(activity).getCurrentDestination().getId());
        assertEquals(1L, nav(activity).getCurrentBackStackEntry().getArguments().getLong("lastPosition"));
        // The topic body is looked up anywhere under the activity's content view.
        assertEquals("Partagez vos intentions", text(activity.findViewById(android.R.id.content), R.id.topic_body2));
        assertEquals("Marie", text(row(activity, 0), R.id.receiver_message_name));
        assertEquals("Bonjour à tous", text(row(activity, 0), R.id.receiver_message_text));
        assertEquals("Amen", text(row(activity, 1), R.id.sender_messsage_text));

        send(activity, "Que Dieu vous bénisse");
        // Index 2 is the first message after the two seeds; its timestamp must be set by the
        // store.
        DocumentSnapshot sent = salon().get(2);
        assertEquals("Que Dieu vous bénisse", sent.getString("message"));
        assertEquals("Paul", sent.getString("name"));
        assertNotNull(sent.getTimestamp("timeStamp"));

        // Long-pressing m1 and choosing reply makes the next send carry m1's text and id, and row
        // 3 shows the quote.
        row(activity, 0).findViewById(R.id.linear_message_left).performLongClick();
        activity.findViewById(R.id.id_reply_to_2).performClick();
        send(activity, "Merci Marie");
        DocumentSnapshot reply = salon().get(3);
        assertEquals("Bonjour à tous", reply.getString("replyTo"));
        assertEquals("m1", reply.getString("replyToMessageID"));
        assertEquals("Bonjour à tous", text(row(activity, 3), R.id.id_respond_to));

        // Deleting m2 removes its document, and the adapter drops from four rows to three.
        row(activity, 1).findViewById(R.id.linear_message_right).performLongClick();
        activity.findViewById(R.id.id_delete_2).performClick();
        idle();
        assertFalse(doc("Topics/Prière/salon/m2").exists());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.topic_messages_list_of_users)).getAdapter().getItemCount());
    }

    @Test
    public void aMemberOfTopicsBlackListCannotSend() {
        // A TopicsBlackList entry for the member blocks sending; the salon keeps its two seeded
        // messages.
        seed("TopicsBlackList/" + uid, "reason", "spam");
        MainActivity activity = openTopic();

        send(activity, "Bonjour");

        assertEquals("Vous ne pouvez plus intervenir dans les forums de discussion...", ShadowToast.getTextOfLatestToast());
        assertEquals(2, salon().size());
    }

    @Test
    public void aReportedMessageReachesTheSupport() {
        MainActivity activity = openTopic();

        row(activity, 0).findViewById(R.id.linear_message_left).performLongClick();
        DocumentSnapshot report = reportAndRead(activity);
        assertEquals("Bonjour à tous", report.getString("message"));
        assertEquals("support", report.getString("to"));
        // The reported message is recorded as a path string starting with "RootRef/".
        assertEquals("RootRef/Topics/Prière/salon/m1", report.getString("reportedMessage"));
        // The report also leaves the parent document for MARIE in place.
        assertTrue(doc("ReportUsers/" + MARIE).exists());
        assertEquals(activity.getString(R.string.message_report), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theActionBarActsOnTheMessageLongPressedAndOffersDeleteOnlyForMine() {
        // Adds an audio message at position 2 and an image message at position 3, both from MARIE.
        seed("Topics/Prière/salon/m3", "from", MARIE, "name", "Marie", "type", "audio", "message", "voix",
                "messageID", "m3", "length", "5", "timeStamp", FieldValue.serverTimestamp());
        seed("Topics/Prière/salon/m4", "from", MARIE, "name", "Marie", "type", "image", "message", "file://photo.jpg",
                "messageID", "m4", "timeStamp", FieldValue.serverTimestamp());
        MainActivity activity = openTopic();
        View delete = activity.findViewById(R.id.id_delete_2);
        View copy = activity.findViewById(R.id.id_content_copy_2);
        assertEquals("Marie", text(row(activity, 2), R.id.receiver_message_name));

        // Delete shows only for the member's own message: visible for m2, invisible for MARIE's
        // text and image.
        row(activity, 1).findViewById(R.id.linear_message_right).performLongClick();
        assertEquals(View.VISIBLE, delete.getVisibility());
        row(activity, 0).findViewById(R.id.linear_message_left).performLongClick();
        assertEquals(View.INVISIBLE, delete.getVisibility());
        row(activity, 3).findViewById(R.id.message_receiver_image_view).performLongClick();
        assertEquals(View.INVISIBLE, delete.getVisibility());

        row(activity, 2).findViewById(R.id.ll_audio_left).performLongClick();
        // Copy is hidden for audio, yet the audio message can still be reported by its path.
        assertEquals(View.INVISIBLE, copy.getVisibility());
        assertEquals("RootRef/Topics/Prière/salon/m3", reportAndRead(activity).getString("reportedMessage"));

        row(activity, 0).findViewById(R.id.linear_message_left).performLongClick();
        assertEquals(View.VISIBLE, copy.getVisibility());
        // Copy puts the long-pressed text into the clipboard.
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Bonjour à tous", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aVoiceMessageIsDownloadedOnceThenReadFromTheCache() throws Exception {
        // Uploads a recording whose content is "voix" to the storage path the voice message m3 is
        // expected to use.
        File recording = File.createTempFile("voice", ".audio");
        Files.write(recording.toPath(), "voix".getBytes(StandardCharsets.UTF_8));
        FirebaseStorage.getInstance().getReference().child("Audio Files/m3.audio").putFile(Uri.fromFile(recording));
        seed("Topics/Prière/salon/m3", "from", MARIE, "name", "Marie", "type", "audio", "message", "voix",
                "messageID", "m3", "length", "5", "timeStamp", FieldValue.serverTimestamp());
        // Local cache file for m3; the shadow player is given a 5000 ms entry for it so playing it
        // can succeed.
        File cached = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ChretienComVoices/Forum/m3.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        MainActivity activity = openTopic();
        // Grants the audio read permission so tapping play goes on to the download and playback.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);

        row(activity, 2).findViewById(R.id.play_message_left).performClick();
        idle();
        // The first tap downloads the stored recording into the cache file.
        assertEquals("voix", new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8));

        // The cache is overwritten; after a second tap it still reads "cache", so nothing was
        // downloaded again, and the loading label is gone.
        Files.write(cached.toPath(), "cache".getBytes(StandardCharsets.UTF_8));
        row(activity, 2).findViewById(R.id.play_message_left).performClick();
        idle();
        assertEquals("cache", new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8));
        assertEquals(View.GONE, row(activity, 2).findViewById(R.id.tv_loading_left).getVisibility());
    }

    @Test
    public void aRecycledRowKeepsNoQuoteOfTheReplyItShowedBefore() {
        // Own reply m3 carries text, image and voice quotes at once, so every quote view is shown
        // in its row.
        seed("Topics/Prière/salon/m3", "from", uid, "name", "Paul", "type", "text", "message", "Merci",
                "replyTo", "Bonjour à tous", "replyToImage", "file://photo.jpg", "replyToVoice", "Message audio",
                "replyToMessageID", "m1", "messageID", "m3", "timeStamp", FieldValue.serverTimestamp());
        seed("Topics/Prière/salon/m4", "from", MARIE, "name", "Marie", "type", "audio", "message", "voix",
                "messageID", "m4", "length", "5", "timeStamp", FieldValue.serverTimestamp());
        MainActivity activity = openTopic();
        View reply = row(activity, 2);
        assertEquals(View.VISIBLE, reply.findViewById(R.id.id_respond_to).getVisibility());

        RecyclerView list = activity.findViewById(R.id.topic_messages_list_of_users);
        // Binding that same holder to m4 (MARIE's audio) acts as recycling: the audio bubble shows
        // and all three quote views must be gone.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(reply), 3);
        assertEquals(View.VISIBLE, reply.findViewById(R.id.ll_audio_left).getVisibility());
        for (int id : new int[]{R.id.id_respond_to, R.id.id_respond_image_to_r, R.id.ll_reply_audio_r}) {
            assertEquals(View.GONE, reply.findViewById(id).getVisibility());
        }
    }

    @Test
    public void playingASecondVoiceMessageReleasesTheFirstPlayer() {
        // Two of the member's own audio messages at positions 2 and 3, each given a 5000 ms shadow
        // media entry.
        for (String id : new String[]{"m3", "m4"}) {
            seed("Topics/Prière/salon/" + id, "from", uid, "name", "Paul", "type", "audio", "message", "file:///" + id + ".mp3",
                    "messageID", id, "length", "5", "timeStamp", FieldValue.serverTimestamp());
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file:///" + id + ".mp3"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        MainActivity activity = openTopic();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);

        row(activity, 2).findViewById(R.id.play_message_right).performClick();
        // The player made by the first tap is kept, so the second tap must bring it to END, that
        // is, release it.
        MediaPlayer first = topic(activity).mediaPlayer;
        row(activity, 3).findViewById(R.id.play_message_right).performClick();
        idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void theNewMessageTapKeepsTheLastReadPosition() {
        seed("Topics/Prière/salon/m3", "from", MARIE, "name", "Marie", "type", "text", "message", "Paix",
                "messageID", "m3", "timeStamp", FieldValue.serverTimestamp());
        seed("Topics/Prière/salon/m4", "from", MARIE, "name", "Marie", "type", "text", "message", "Joie",
                "messageID", "m4", "timeStamp", FieldValue.serverTimestamp());
        MainActivity activity = openTopic();
        // Scrolls to the last row, m4; m5 then arrives after the topic is open, and row 4 scrolls
        // to it.
        row(activity, 3);
        seed("Topics/Prière/salon/m5", "from", MARIE, "name", "Marie", "type", "text", "message", "Amour",
                "messageID", "m5", "timeStamp", FieldValue.serverTimestamp());
        row(activity, 4);
        activity.findViewById(R.id.id_new_message).performClick();

        // Changing m3 sends the list an update after the new-message tap; scrolling back to row 2
        // must still leave last_position at 4.
        ref("Topics/Prière/salon/m3").update(map("message", "Paix à vous"));
        idle();
        row(activity, 2);
        assertEquals(4L, (long) doc("Topics/Prière/messageStatus/" + uid).getLong("last_position"));
    }

    @Test
    public void aLeftTopicNoLongerFollowsItsMessages() {
        MainActivity activity = openTopic();
        RecyclerView list = activity.findViewById(R.id.topic_messages_list_of_users);
        // Leaves the topic; the one-second idle lets the exit finish before a new message is
        // seeded.
        nav(activity).popBackStack();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        seed("Topics/Prière/salon/m3", "from", MARIE, "name", "Marie", "type", "text", "message", "Paix",
                "messageID", "m3", "timeStamp", FieldValue.serverTimestamp());
        // The list kept from the topic must hold no rows: neither the old ones nor the message
        // added after leaving.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
