/*
 * A support-contact screen that lets the signed-in user send text, a picked image or a recorded
 * voice clip into the Firestore thread ReportUsers/{reportedUID}/{currentUserID}. reportedUID
 * comes from the navigation arguments and currentUserID from FirebaseAuth. For images and audio,
 * the file is first uploaded to Firebase Storage under a freshly generated Firestore document ID;
 * once the download URL comes back, a message document with that same ID is written. Recording
 * starts and stops on one background executor, while a main-thread Handler ticks a seconds counter
 * shown as mm:ss. onCreateView must run first, because it sets the database, the IDs, the executor
 * and the handler that every sender uses.
 */
package com.hc.chretiensetcomplementaires3;

import android.Manifest;
import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.hc.chretiensetcomplementaires3.Models.ImageResizer;
import com.hc.chretiensetcomplementaires3.Models.Tricks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ContactAdminFragment extends Fragment {
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_contact_admin, container, false);

        navController = Navigation.findNavController(requireActivity(), R.id.fragment);
        // Safe Args parses the navigation bundle here, and reportedUID is read from it a few lines
        // below.
        args = ContactAdminFragmentArgs.fromBundle(getArguments());

        RequestOptions options = new RequestOptions();

        // getCurrentUser() returns null when nobody is signed in, so this screen requires an
        // authenticated user before it is opened.
        currentUserID = FirebaseAuth.getInstance().getCurrentUser().getUid();
        reportedUID = args.getUserID();

        sendMessageButton = view.findViewById(R.id.button4);
        ImageButton picture = view.findViewById(R.id.imageButton);
        MessageInputText = view.findViewById(R.id.input_message);
        recordButton = view.findViewById(R.id.recordButton);
        tv_audioTimer = view.findViewById(R.id.tv_audioTimer);
        // One button toggles recording. While recording, a tap stops it. Otherwise recording
        // starts only if RECORD_AUDIO is already granted; if not, the system dialog is shown and
        // the user has to tap again after granting.
        recordButton.setOnClickListener(v -> { if (isRecording) StopAudioRecordM(); else if (checkRecordingPermission()) createAudioM(); });

        // A single worker thread runs queued tasks in order, so a stop submitted right after a
        // start always runs after the recorder's prepare and start have finished.
        executorService = Executors.newSingleThreadExecutor();
        // A no-argument Handler binds to the current thread's Looper, here the main thread, which
        // is where timer runnables must update the views.
        handler = new Handler();
        mediaPlayer = new MediaPlayer();

        tricks = new Tricks();

        db = FirebaseFirestore.getInstance();
        // This points at the same collection that every send path below writes its message
        // documents into.
        messageRef = db.collection("ReportUsers").document(reportedUID).collection(currentUserID);

        linearLayoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps the newest rows at the bottom, as in a chat.
        linearLayoutManager.setStackFromEnd(true);

        sendMessageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SendMessage();
            }
        });

        // registerForActivityResult has to be called before the fragment is started, and
        // onCreateView satisfies that. The callback receives the picked content Uri, or null when
        // the user closes the picker without choosing.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                state =  "restore";
                checker = "image";
                Calendar call_date = Calendar.getInstance();
                // saveCurrentTime is formatted in the device's default time zone, for example
                // 14:05.
                SimpleDateFormat currentTime = new SimpleDateFormat("HH:mm");
                saveCurrentTime = currentTime.format(call_date.getTime());
                currentTime.setTimeZone(TimeZone.getTimeZone("UTC"));

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(Calendar.getInstance().getTime());
                calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date now = calendar.getTime();
                // The stored date puts hour:minute, a dash, the French short month, the day and
                // the year in UTC. A local 14:05 in a UTC+1 zone therefore gives time 14:05 but a
                // date string starting with 13:05.
                SimpleDateFormat saveDate = new SimpleDateFormat("HH:mm '-' MMM dd, yyyy", Locale.FRENCH);
                saveDate.setTimeZone(TimeZone.getTimeZone("UTC"));
                StorageReference reference = FirebaseStorage.getInstance().getReference().child("Images Files");
                // document().getId() only generates a random ID locally and writes nothing. That
                // one ID names both the Storage object and the message document, so the two can be
                // matched: an ID abc becomes "Images Files/abc.image" and message document abc.
                String uploadID = db.collection("ReportUsers").document(reportedUID).collection(currentUserID).document().getId();
                StorageReference reference2 = reference.child(uploadID + "." + checker);

                fileUri = uri;

                // Upload failures are reported only as a toast; no message document is written for
                // them.
                reference2.putFile(fileUri).addOnFailureListener(e -> {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

                UploadTask uploadtask = reference2.putFile(fileUri);
                // continueWithTask rethrows an upload failure so the chained task fails and the
                // completion listener skips the write. On success it asks Storage for the object's
                // download URL.
                Task<Uri> uriTask = uploadtask.continueWithTask((Task<UploadTask.TaskSnapshot> task) -> {
                    if (!task.isSuccessful()) {
                        throw Objects.requireNonNull(task.getException());
                    }

                    return reference2.getDownloadUrl();
                }).addOnCompleteListener(task -> {
                    // A message is written only after the download URL is obtained. A failure at
                    // this stage ends silently.
                    if (task.isSuccessful()) {
                        Uri downloadUri = task.getResult();
                        myUrl = Objects.requireNonNull(downloadUri).toString();

                        Map<String, Object> messageImage = new HashMap<>();
                        messageImage.put("message", myUrl);
                        // Each image message gets a random UUID as its name.
                        messageImage.put("name", UUID.randomUUID().toString());
                        messageImage.put("type", checker);
                        messageImage.put("from", currentUserID);
                        messageImage.put("to", "support");
                        messageImage.put("messageID", uploadID);
                        messageImage.put("time", saveCurrentTime);
                        messageImage.put("date", saveDate.format(now));
                        // serverTimestamp is filled in by Firestore at write time, so ordering by
                        // timeStamp follows server time rather than the device clock.
                        messageImage.put("timeStamp", FieldValue.serverTimestamp());
                        messageImage.put("reportedUID", reportedUID);

                        Map<String, Object> parentTimeStamp = new HashMap<>();
                        parentTimeStamp.put("timeStamp", FieldValue.serverTimestamp());
                        // Merging updates only timeStamp on the parent document and keeps its
                        // other fields. It also creates the parent document if it does not exist
                        // yet.
                        db.collection("ReportUsers").document(reportedUID).set(parentTimeStamp, SetOptions.merge());

                        db.collection("ReportUsers").document(reportedUID).collection(currentUserID).document(uploadID).set(messageImage);

                        // The upload callback can arrive after the fragment has been detached,
                        // when getContext() is null, so the toast is guarded.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "Votre image a été envoyée", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // A null uri means the picker was dismissed.
                Toast.makeText(getContext(), "Aucune image n'a été sélectionnée", Toast.LENGTH_SHORT).show();
            }
        });

        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ImageOnly limits the system picker to images, so videos cannot be selected.
                pickMedia.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The host is cast to MainActivity to hide its bottom navigation while this screen is
        // showing.
        if (getActivity() != null){
            ((MainActivity)getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing frees the player's native resources. onCreateView builds a new player when the
        // view is recreated.
        mediaPlayer.release();
    }

    /**
     * Takes the typed text, clears the input and stamps the local time, then delegates to
     * sendTextReport and shows a toast at once without waiting for the write. An empty input is
     * still sent, as a message with empty text.
     */
    private void SendMessage() {

        String messageText = MessageInputText.getText().toString();
        MessageInputText.getText().clear();
        Calendar call_date = Calendar.getInstance();
        SimpleDateFormat currentTime = new SimpleDateFormat("HH:mm");
        saveCurrentTime = currentTime.format(call_date.getTime());
        currentTime.setTimeZone(TimeZone.getTimeZone("UTC"));
        MessageInputText.getText().clear();

        // Passing a fresh empty map means the text message carries only the fields sendTextReport
        // adds itself.
        sendTextReport(db, reportedUID, currentUserID, messageText, saveCurrentTime, new HashMap<>());
        Toast.makeText(getContext(), R.string.message_report, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes a text message to the support into ReportUsers/{reportedUID}/{currentUserID}, with the
     * fields that messageTextBody already holds, and keeps the parent document's timeStamp at it.
     * This screen and the forum's report of a message both send through it.
     */
    static void sendTextReport(FirebaseFirestore db, String reportedUID, String currentUserID, String messageText,
                               String saveCurrentTime, Map<String, Object> messageTextBody) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(Calendar.getInstance().getTime());
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date now = calendar.getTime();
        SimpleDateFormat saveDate = new SimpleDateFormat("HH:mm '-' MMM dd, yyyy", Locale.FRENCH);
        saveDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The push ID is generated locally and used as the document ID, and it is also stored
        // inside the message as messageID.
        String messagePushID = db.collection("ReportUsers").document(reportedUID).collection(currentUserID).document().getId();

        // These puts overwrite any of the same keys the caller already placed in the map, so
        // caller-supplied fields survive only under other key names.
        messageTextBody.put("message", messageText);
        messageTextBody.put("type", "text");
        messageTextBody.put("from", currentUserID);
        messageTextBody.put("to", "support");
        messageTextBody.put("messageID", messagePushID);
        messageTextBody.put("time", saveCurrentTime);
        messageTextBody.put("date", saveDate.format(now));
        // Only text messages get seen_status, and it starts as "unseen".
        messageTextBody.put("seen_status", "unseen");
        messageTextBody.put("timeStamp", FieldValue.serverTimestamp());
        messageTextBody.put("reportedUID", reportedUID);

        Map<String, Object> parentTimeStamp = new HashMap<>();
        parentTimeStamp.put("timeStamp", FieldValue.serverTimestamp());
        db.collection("ReportUsers").document(reportedUID).set(parentTimeStamp, SetOptions.merge());

        db.collection("ReportUsers").document(reportedUID).collection(currentUserID).document(messagePushID).set(messageTextBody);
    }

    /**
     * Creates a new file in the public Pictures/ChretienComPictures folder, named from a
     * minute-level timestamp. createTempFile adds generated digits between the prefix and ".png".
     * tricks keeps both the plain name timeStamp.png, which GetBitmapFile uses to build its path,
     * and the created File, which GetBitmapFile2 writes into. currentPhotoPath records the
     * absolute path.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmm").format(new Date());

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/ChretienComPictures";
        File storageDir = new File(path);
        if (!storageDir.exists()) {
            // mkdirs also creates any missing parent folders.
            storageDir.mkdirs();
        }
        File image = File.createTempFile(
                timeStamp,  /* prefix */
                ".png",         /* suffix */
                storageDir      /* directory */
        );

        tricks.setFilename(timeStamp + ".png");
        tricks.setFile(image);
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @NonNull
    private File GetBitmapFile(@NonNull Bitmap bitmap) {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/ChretienComPictures/" + tricks.getFilename();
        File file = new File(path);

        try {
            // createNewFile returns false when the file already exists. The FileOutputStream below
            // then truncates that file and overwrites it.
            file.createNewFile();
            ByteArrayOutputStream boas = new ByteArrayOutputStream();
            // The bytes written are JPEG at quality 50, whatever extension the file name carries.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, boas);
            byte[] bugArray = boas.toByteArray();
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bugArray);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
        return file;
    }

    @NonNull
    private File GetBitmapFile2(@NonNull Bitmap bitmap) {

        // Writes into whatever File was last stored in tricks. In onActivityResult that is the
        // source image itself, so the original is overwritten in place by the reduced JPEG.
        File file = tricks.getFile();

        try {
            file.createNewFile();
            ByteArrayOutputStream boas = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, boas);
            byte[] bugArray = boas.toByteArray();
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bugArray);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Runs for any returned result. It stamps the time and reserves an upload ID first, and
        // only uses them when resultCode is RESULT_OK and the "RESULT" extra holds a path.
        super.onActivityResult(requestCode, resultCode, data);

        checker = "image";
        Calendar call_date = Calendar.getInstance();
        SimpleDateFormat currentTime = new SimpleDateFormat("HH:mm");
        saveCurrentTime = currentTime.format(call_date.getTime());
        currentTime.setTimeZone(TimeZone.getTimeZone("UTC"));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(Calendar.getInstance().getTime());
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date now = calendar.getTime();
        SimpleDateFormat saveDate = new SimpleDateFormat("HH:mm '-' MMM dd, yyyy", Locale.FRENCH);
        saveDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        StorageReference reference = FirebaseStorage.getInstance().getReference().child("Images Files");
        String uploadID = db.collection("ReportUsers").document(reportedUID).collection(currentUserID).document().getId();
        StorageReference reference2 = reference.child(uploadID + "." + checker);

        if (resultCode == Activity.RESULT_OK) {

            Uri uri = null;
            File file = null;
            // The returned intent carries the image location as a string extra named "RESULT".
            // Without it, nothing is uploaded.
            String path = data.getStringExtra("RESULT");
            if(path != null)
            {
                uri = Uri.parse(path);
                file = new File(uri.getPath());
                tricks.setFile(file);
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                // The decoded bitmap is passed to ImageResizer.reduceBitmapSize with 1024 * 1024 =
                // 1,048,576 as its size argument before being rewritten to disk.
                Bitmap smallerBitmap = ImageResizer.reduceBitmapSize(bitmap, 1024 * 1024);
                file = GetBitmapFile2(smallerBitmap).getAbsoluteFile();
                fileUri = Uri.fromFile(file);

                if(fileUri != null) {
                    // The media-scanner broadcast makes the rewritten file appear in gallery apps.
                    Intent mediaScanIntent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(new File(fileUri.getPath()));
                    mediaScanIntent.setData(contentUri);
                    getContext().sendBroadcast(mediaScanIntent);
                    // This confirmation toast appears before the upload has even started to
                    // finish.
                    Toast.makeText(getContext(), R.string.message_report, Toast.LENGTH_SHORT).show();

                    reference2.putFile(fileUri).addOnFailureListener(e -> {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

                    UploadTask uploadtask = reference2.putFile(fileUri);
                    Task<Uri> uriTask = uploadtask.continueWithTask((Task<UploadTask.TaskSnapshot> task) -> {
                        if (!task.isSuccessful()) {
                            throw Objects.requireNonNull(task.getException());
                        }

                        return reference2.getDownloadUrl();
                    }).addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Uri downloadUri = task.getResult();
                            myUrl = Objects.requireNonNull(downloadUri).toString();

                            Map<String, Object> messageImage = new HashMap<>();
                            messageImage.put("message", myUrl);
                            messageImage.put("name", UUID.randomUUID().toString());
                            messageImage.put("type", checker);
                            messageImage.put("from", currentUserID);
                            messageImage.put("to", "support");
                            messageImage.put("messageID", uploadID);
                            messageImage.put("time", saveCurrentTime);
                            messageImage.put("date", saveDate.format(now));
                            messageImage.put("timeStamp", FieldValue.serverTimestamp());
                            messageImage.put("reportedUID", reportedUID);

                            // This path writes only the message document and leaves the parent's
                            // timeStamp as it was.
                            db.collection("ReportUsers").document(reportedUID).collection(currentUserID).document(uploadID).set(messageImage);

                            if (getContext() != null) {
                                Toast.makeText(getContext(), R.string.message_report, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                else {
                    Toast.makeText(getContext(), "null", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void requestRecordingPermission() {
        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_AUDIO_CODE);
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted. When it is denied, it opens the
     * system request and returns false, so the caller does not start recording on this tap.
     */
    public boolean checkRecordingPermission() {
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
        if (result == PackageManager.PERMISSION_DENIED) {
            requestRecordingPermission();
            return false;
        }
        return true;
    }

    /**
     * Same pattern as checkRecordingPermission, but for WRITE_EXTERNAL_STORAGE with its own
     * request code.
     */
    public boolean checkWritingPermission() {
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_DENIED) {
            requestWritingPermission();
            return false;
        }
        return true;
    }

    // Request user to give permission for writing external storage
    private void requestWritingPermission() {
        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_CODE);
    }

    private void createAudioM() {
        // isRecording is set on the main thread before the recorder exists, so a quick second tap
        // already routes to StopAudioRecordM. That stop is queued behind this start on the single
        // executor.
        isRecording = true;
        tv_audioTimer.setVisibility(View.VISIBLE);
        MessageInputText.setVisibility(View.INVISIBLE);
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // MediaRecorder requires this order: source, then output format, then file and
                // encoder, then prepare, then start. The container is 3GPP with AMR-NB audio, even
                // though the file name ends in .mp3.
                mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                // Every recording goes to the same fixed path, so each new clip overwrites the
                // previous one.
                mediaRecorder.setOutputFile(getRecordingFilePath());
                path = getRecordingFilePath();
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                try {
                    mediaRecorder.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If prepare threw, start is still reached, and MediaRecorder then throws
                // IllegalStateException on the executor thread.
                mediaRecorder.start();
                // View changes must happen on the main thread. The counters are reset there, and
                // the ticking timer is started for the new recording.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        seconds = 0;
                        playableSeconds = 0;
                        dummySeconds = 0;
                        recordButton.setImageResource(R.drawable.ic_stop);
                        runtimer();
                    }
                });
            }
        });
    }

    private void StopAudioRecordM() {
        // Queued on the same single-thread executor as createAudioM, so stop never runs before
        // start.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                mediaRecorder.stop();
                mediaRecorder.release();
                // The clip length is the number of timer ticks counted: stopping after 7 ticks
                // gives length 7 and lgth "7".
                length = seconds;
                lgth = String.valueOf(seconds);
                tv_audioTimer.setText(lgth);
                mediaRecorder = null;
                playableSeconds = seconds;
                dummySeconds = seconds;
                seconds = 0;
                // Clearing isRecording stops the timer from counting any further.
                isRecording = false;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This removes the self-reposting tick from the handler that runtimer
                        // created, which stops the timer loop.
                        handler.removeCallbacksAndMessages(null);
                        recordButton.setImageResource(R.drawable.ic_mic_outline);
                        tv_audioTimer.setVisibility(View.GONE);
                        MessageInputText.setVisibility(View.VISIBLE);
                        // The upload starts only after the recorder has been stopped and released,
                        // so the file on disk is complete.
                        sendAudioRecord();
                        Toast.makeText(getContext(), "Fin de l'enregistrement", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Uploads the fixed recording file to "Audio Files/<id>.audio". After getting the download
     * URL, it writes a message document that stores the duration in lgth, addressed to "Admin".
     */
    private void sendAudioRecord() {

        checker = "audio";
        Calendar call_date = Calendar.getInstance();
        SimpleDateFormat currentTime = new SimpleDateFormat("HH:mm");
        saveCurrentTime = currentTime.format(call_date.getTime());
        currentTime.setTimeZone(TimeZone.getTimeZone("UTC"));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(Calendar.getInstance().getTime());
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date now = calendar.getTime();
        SimpleDateFormat saveDate = new SimpleDateFormat("HH:mm '-' MMM dd, yyyy", Locale.FRENCH);
        saveDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        File file = new File(getRecordingFilePath());
        Uri uri = Uri.fromFile(file);
        StorageReference reference = FirebaseStorage.getInstance().getReference().child("Audio Files");
        String uploadID = db.collection("ReportUsers").document(reportedUID).collection(currentUserID).document().getId();
        StorageReference reference2 = reference.child(uploadID + "." + checker);

        reference2.putFile(uri).addOnFailureListener(e -> {
            if (getContext() != null) {
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        UploadTask uploadtask = reference2.putFile(uri);
        Task<Uri> uriTask = uploadtask.continueWithTask((Task<UploadTask.TaskSnapshot> task) -> {
            if (!task.isSuccessful()) {
                throw Objects.requireNonNull(task.getException());
            }
            return reference2.getDownloadUrl();
        }).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Uri downloadUri = task.getResult();

                myUrl = Objects.requireNonNull(downloadUri).toString();
                Map<String, Object> messageImage = new HashMap<>();
                messageImage.put("message", myUrl);
                // The recording path is fixed, so this name is always "AudioFile.mp3".
                messageImage.put("name", uri.getLastPathSegment());
                messageImage.put("type", checker);
                messageImage.put("from", currentUserID);
                messageImage.put("to", "Admin");
                messageImage.put("messageID", uploadID);
                messageImage.put("time", saveCurrentTime);
                messageImage.put("date", saveDate.format(now));
                messageImage.put("timeStamp", FieldValue.serverTimestamp());
                // The length is stored as a string of whole seconds, for example "7".
                messageImage.put("length", lgth);

                db.collection("ReportUsers").document(reportedUID).collection(currentUserID).document(uploadID).set(messageImage);

                if (getContext() != null) {
                    Toast.makeText(getContext(), "Audio envoyé", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Holds the views of one chat row, with left variants for received messages and right variants
     * for sent ones, covering text, image, audio, replies and voice replies. The constructor hides
     * the seen marker, the loading labels and the voice-reply parts, so a row shows them only when
     * something later sets them visible.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        public TextView senderMessageText, receiverMessageText, receiverMessageDate, senderMessageDate, myReplyTo, replyTo_left, date_audio_l, date_audio_r, tv_audio_r, tv_audio_l, tv_loading_r, tv_loading_l,
                tv_voice_replyMessage_l, tv_voice_replyMessage_r;
        public ImageView messageReceiverPicture, messageSenderPicture, seen_message, reply_pic_l, reply_pic_r, voice_replyImage_l, voice_replyImage_r;
        public ImageButton play_l, play_r, stop_r, stop_l;
        RelativeLayout holderLayout;
        SeekBar seekBar_right, seekBar_left;
        public LinearLayout ll_audio_r, ll_audio_l, linearLayout_l, linearLayout_r, linearLayout_l2, linearLayout_r2, ll_voice_reply_r, LinearLayoutVoiceR_r,
                ll_voice_reply_l, LinearLayoutVoiceR_l;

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
            holderLayout = itemView.findViewById(R.id.id_custom_holder);
            reply_pic_l = itemView.findViewById(R.id.id_respond_image_to_l);
            reply_pic_r = itemView.findViewById(R.id.id_respond_image_to_r);
            date_audio_l = itemView.findViewById(R.id.receiver_audio_date);
            date_audio_r = itemView.findViewById(R.id.sender_audio_date_r);
            seekBar_right=itemView.findViewById(R.id.seekBar_rigth);
            seekBar_left=itemView.findViewById(R.id.seekBar_left);
            tv_audio_r=itemView.findViewById(R.id.tv_audio_right);
            tv_audio_l=itemView.findViewById(R.id.tv_audio_left);
            stop_l=itemView.findViewById(R.id.stop_message_left);
            stop_r=itemView.findViewById(R.id.stop_message_right);
            tv_loading_r=itemView.findViewById(R.id.tv_loading_rigth);
            tv_loading_l=itemView.findViewById(R.id.tv_loading_left);
            tv_loading_r.setVisibility(View.GONE);
            tv_loading_l.setVisibility(View.GONE);

            ll_voice_reply_r = itemView.findViewById(R.id.ll_reply_audio_r);
            ll_voice_reply_l = itemView.findViewById(R.id.ll_reply_audio_l);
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

    static final int GalleryPick = 101;
    /**
     * Overwritten by each send path just before it builds its message, and read later inside
     * upload callbacks.
     */
    String saveCurrentTime;
    private ImageButton recordButton;
    Button sendMessageButton;
    EditText MessageInputText;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;
    private NavController navController;
    private ContactAdminFragmentArgs args;
    /**
     * checker holds "image" or "audio" and is used both as the Storage file extension and as the
     * message type.
     */
    String state, checker, currentUserID, reportedUID, currentPhotoPath;
    public static String filename;
    private Uri fileUri;
    /**
     * Carries the working image file and its name between createImageFile and the GetBitmapFile
     * methods.
     */
    Tricks tricks;

    private static final int REQUEST_AUDIO_CODE = 101;
    private static final int WRITE_CODE = 2608;
    private TextView tv_audioTimer;
    private MediaRecorder mediaRecorder;
    /**
     * Read by the record button to choose between start and stop, and by runtimer to decide
     * whether to count.
     */
    boolean isRecording = false;
    private MediaPlayer mediaPlayer;
    boolean isPlaying = false;
    /**
     * Incremented once per timer tick while counting is on, and reset to 0 at start and after
     * stop.
     */
    int seconds = 0;
    private Handler handler;
    private String path = null;
    private int length;
    private CollectionReference messageRef;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    /**
     * playableSeconds is set to the clip length when recording stops. A value of -1 keeps the
     * timer from counting during playback.
     */
    private int dummySeconds = 0, playableSeconds = 0;
    /**
     * Holds the most recent download URL from any upload.
     */
    private String myUrl = " ";
    private FirebaseFirestore db;
    private ExecutorService executorService;
    String lgth = null;

    private void sendNotification() {

    }

    /**
     * Uses the app-specific external Music folder, which needs no storage permission. It returns
     * the same path on every call, ending in Music/AudioFile.mp3, and requires the fragment to be
     * attached because it calls getContext().
     */
    private String getRecordingFilePath() {
        ContextWrapper contextWrapper = new ContextWrapper(getContext().getApplicationContext());
        File musicDirectory = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File file = new File(musicDirectory, "AudioFile" + ".mp3");
        return file.getPath();
    }

    private void runtimer() {
        // The Handler is replaced on each run and bound to the calling thread, which is the main
        // thread via runOnUiThread. This replacement is the handler that StopAudioRecordM clears.
        handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Formats seconds as mm:ss: 125 gives 125 % 3600 / 60 = 2 minutes and 125 % 60 =
                // 5, so "02:05". Whole hours are dropped, so 3725 also shows "02:05".
                int minutes = seconds % 3600 / 60;
                int secs = seconds % 60;
                String time = String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
                tv_audioTimer.setText(time);
                // The text shows the count before incrementing, so the display reads 00:00 first
                // and 00:01 one second later.
                if (isRecording || (isPlaying && playableSeconds != -1)) {
                    seconds++;
                }
                // The runnable reposts itself every 1000 ms indefinitely until
                // removeCallbacksAndMessages(null) clears it.
                handler.postDelayed(this, 1000);
            }
        });
    }
}
