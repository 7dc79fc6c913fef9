/*
 * Hosts the bottom-navigation screens and loads the signed-in member's Firestore "UserCard"
 * document into myInfos. Through the lifecycle callbacks it mirrors presence (connected flag,
 * state label, server timestamps) both to that card and to the same uid in a collection named
 * after the member's gender. Initialized must run first in onCreate, because it creates db,
 * UsersCardCol, mAuth and myInfos, which every later method reads. Alongside this it runs a
 * flexible Play in-app update: check, start the flow, track it with the listener, then offer a
 * snackbar whose action completes it. It also asks for notification permission, and asks for
 * exact-alarm permission on the way to starting a foreground sync service.
 */
package com.hc.chretiensetcomplementaires3;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hc.chretiensetcomplementaires3.Models.MyInfos;
import com.hc.chretiensetcomplementaires3.Models.Tricks;
import com.hc.chretiensetcomplementaires3.classes.ConnectivityReceiver;
import com.hc.chretiensetcomplementaires3.classes.SyncForegroundService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

/**
 * Receives network callbacks only between onResume and onPause, because only then is it set as
 * ConnectivityReceiver's static listener.
 */
public class MainActivity extends AppCompatActivity
        implements ConnectivityReceiver.ConnectivityReceiverListener {
    BottomNavigationView bottomNavigationView;
    NavController navController;
    /**
     * In-memory copy of the member's card. It is replaced by a new object in Initialized and
     * SignedIn, then filled later by SetMyInfos' asynchronous read, so its fields may still be
     * null when ConnectionStatus or ajustPresence read them.
     */
    public MyInfos myInfos;

    /**
     * Last value reported by onNetworkConnectionChanged, starting at true. When it is false,
     * onStop runs the alarm-permission check.
     */
    Boolean networkConnect = true;
    FirebaseFirestore db;
    /**
     * The "UserCard" collection, one document per member keyed by the auth uid. It is null until
     * Initialized sets it.
     */
    CollectionReference UsersCardCol;
    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;
    /**
     * Holds the flag last passed to ConnectionStatus: true from onCreate, onStart and onResume,
     * false from onPause and onStop.
     */
    Boolean connected;
    /**
     * Shared by the notification and exact-alarm requests. It is registered in Initialized during
     * onCreate, because registerForActivityResult must be called before the activity is started.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher;
    Tricks tricks;
    private String callBy;
    /**
     * Matched in onActivityResult to pick out the result of the update flow.
     */
    private static final int FLEXIBLE_APP_UPDATE_REQ_CODE = 123;
    private InstallStateUpdatedListener installStateUpdatedListener;
    private AppUpdateManager appUpdateManager;
    /**
     * True before the first onResume and after onStop, false while resumed.
     * startForegroundServiceIfNeeded starts the sync service only while it is true.
     */
    private boolean isAppClosed = true;
    /**
     * Set to true by PresenceCheck once a uid is known or the card document is seen to exist.
     */
    private Boolean isPresent = false;
    /**
     * Handle of the listener added by ajustPresence. It is kept so the next call, or onStop, can
     * remove it before a new one is attached.
     */
    private ListenerRegistration presenceRegistration;
    /**
     * Registered in Initialized and unregistered in onDestroy.
     */
    private ConnectivityReceiver connectivityReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        connected = true;

        // Must come before PresenceCheck and ConnectionStatus: both read myInfos, and
        // PresenceCheck also uses UsersCardCol, which are created here.
        Initialized();
        PresenceCheck();
        // This first write usually goes out before SetMyInfos has filled gender and name.
        // ConnectionStatus therefore takes its branch that reads the gender from the card before
        // writing.
        ConnectionStatus("online", connected);

        // Suivi de l'état des mises à jour de l'application
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

        // DOWNLOADED brings up the install snackbar and INSTALLED stops listening. Any other
        // status (pending, downloading, failed and so on) only shows a long toast with its numeric
        // code.
        installStateUpdatedListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdate();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                removeInstallStateUpdateListener();
            } else {
                Toast.makeText(getApplicationContext(), "InstallStateUpdatedListener: state: " + state.installStatus(), Toast.LENGTH_LONG).show();
            }
        };
        // Registered here and again in onRestart. onStop and the INSTALLED state both unregister it.
        appUpdateManager.registerListener(installStateUpdatedListener);

        // Vérifie la mise à jour de l'application
        checkUpdate();

        // Demande la permission de notification
        askNotificationPermission();

        // When the activity is already finishing during onCreate, it is treated as closed, so the
        // alarm check may go on to start the sync service.
        if (isFinishing()) {
            isAppClosed = true;
            checkAlarmPermission();
        }
    }

    /**
     * Marks the member present and writes an online status. If myInfos already holds a uid
     * (SetMyInfos sets it at once whenever someone is signed in), the write happens now. Otherwise
     * it waits for the card through a snapshot listener and writes each time the document exists.
     * In both paths the flag becomes false when the activity is finishing, while the state label
     * stays "online".
     */
    private void PresenceCheck(){
        if (!TextUtils.isEmpty(myInfos.getUserID())) {
            isPresent = true;
            if (!isFinishing()) {
                connected = true;
                ConnectionStatus("online", connected);
            } else {
                connected = false;
                ConnectionStatus("online", connected);
            }
        } else {
                // Reached when SetMyInfos saw no signed-in user, so the auth state is read again
                // here.
                currentUser = FirebaseAuth.getInstance().getCurrentUser();
                if (currentUser != null){
                    String uid= currentUser.getUid();
                    if (!TextUtils.isEmpty(uid)) {
                        // A snapshot listener fires on every change to the card, so each later
                        // update of the document repeats this status write.
                        UsersCardCol.document(uid).addSnapshotListener(new EventListener<DocumentSnapshot>(){
                            @Override
                            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                                if (snapshot != null){
                                    if (snapshot.exists()){
                                        isPresent = true;
                                        if (!isFinishing()) {
                                            connected = true;
                                            ConnectionStatus("online", connected);
                                        } else {
                                            connected = false;
                                            ConnectionStatus("online", connected);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
        }
    }

    /**
     * Creates the shared Firebase handles and a fresh myInfos and tricks, and binds the bottom bar
     * to the navigation host. It then starts loading the card, registers the connectivity
     * receiver, and registers the permission launcher.
     */
    private void Initialized(){
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();
        db = FirebaseFirestore.getInstance();
        UsersCardCol = db.collection("UserCard");
        myInfos = new MyInfos();
        tricks = new Tricks();
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        navController = Navigation.findNavController(this, R.id.fragment);
        NavigationUI.setupWithNavController(bottomNavigationView, navController);
        SetMyInfos();
        connectivityReceiver = new ConnectivityReceiver();
        // Paired with unregisterReceiver in onDestroy. A receiver still registered after the
        // activity is destroyed would leak it.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The result callback is empty, so a grant or refusal has no immediate effect.
        // checkAlarmPermission tests the grant again on its next call.
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                });
    }

    /**
     * Called by the sign-in screen once a member has signed in: the load of the card, presence and
     * device token that onCreate made at start is made again, for this member.
     */
    public void SignedIn() {
        currentUser = mAuth.getCurrentUser();
        // A new object, so fields from a previous member do not linger while the new card loads.
        myInfos = new MyInfos();
        SetMyInfos();
        PresenceCheck();
    }

    /**
     * Sets the uid at once, then reads the card asynchronously. If the card exists with an empty
     * "deleteAccount", each field is copied into myInfos, the age is derived, the last-step flag
     * may be backfilled, and the device token is registered. A non-empty "deleteAccount" closes
     * the activity. A failed read or a missing card leaves myInfos holding only the uid.
     */
    private void SetMyInfos() {
        if (mAuth.getCurrentUser() != null) {
            String currentUserID = mAuth.getCurrentUser().getUid();
            // Set before the read starts, so PresenceCheck, called right after in SignedIn and
            // onCreate, finds a uid and takes its immediate branch.
            myInfos.setUserID(currentUserID);

            db.collection("UserCard").document(currentUserID).get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                DocumentSnapshot document = task.getResult();
                                if (document.exists()) {
                                    String requestDeletion = document.getString("deleteAccount");
                                    // Any non-empty value counts as a deletion request. That case
                                    // goes to the else branch, which finishes the activity.
                                    if (TextUtils.isEmpty(requestDeletion)) {
                                        // Null when the field is missing. The backfill condition
                                        // further down relies on that null.
                                        Boolean lastStepIsDone = document.getBoolean("lastStepIsDone");
                                        myInfos.setLastStepIsDone(lastStepIsDone);
                                        String userName = document.getString("name");
                                        if (TextUtils.isEmpty(userName)) {
                                            Toast.makeText(MainActivity.this, "Le nom est vide", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(MainActivity.this, "Bienvenue " + userName, Toast.LENGTH_SHORT).show();
                                        }
                                        String image = document.getString("image");
                                        myInfos.setImage(image);
                                        String name = document.getString("name");
                                        myInfos.setName(name);

                                        String nationality = document.getString("nationality");
                                        myInfos.setNationality(nationality);

                                        // This value in nationality closes the activity. finish()
                                        // does not return early, so the rest of this callback
                                        // still fills myInfos and registers the token.
                                        if (!TextUtils.isEmpty(nationality) && nationality.equals("Cpte supprimé")) {
                                            finish();
                                        }
                                        String residence = document.getString("residence");
                                        myInfos.setResidence(residence);
                                        String community = document.getString("religion");
                                        myInfos.setCommunity(community);

                                        String birthDate = document.getString("birthDate");
                                        if (!TextUtils.isEmpty(birthDate)) {
                                            // Expects day/month/year text such as 05/11/1990. On a
                                            // parse failure the raw birthDate is still stored but
                                            // no age is set.
                                            SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy");
                                            Calendar birthCalendar = Calendar.getInstance();
                                            myInfos.setBirthDate(birthDate);
                                            try {
                                                Date date = sdfDate.parse(birthDate);
                                                birthCalendar.setTime(Objects.requireNonNull(date));
                                                Calendar todayCal = Calendar.getInstance();
                                                int todayYear = todayCal.get(Calendar.YEAR);
                                                int birthYear = birthCalendar.get(Calendar.YEAR);
                                                int todayMonth = todayCal.get(Calendar.MONTH);
                                                int birthMonth = birthCalendar.get(Calendar.MONTH);

                                                // Takes the year difference first and subtracts one
                                                // if this year's birthday is still ahead. Born
                                                // 20/08/1990, on 10/03/2024: 2024 - 1990 = 34; birth
                                                // month 7 is greater than month 2, so "33 ans". Born
                                                // 10/03/1990, on 10/03/2024: same month, day 10 is
                                                // not greater than 10, so it stays "34 ans".
                                                int age = todayYear - birthYear;
                                                String myAge = String.valueOf(age);
                                                myInfos.setAge(myAge + " ans");

                                                // L'anniversaire de cette année n'est pas encore passé
                                                if (birthMonth > todayMonth) {
                                                    myInfos.setAge((age - 1) + " ans");
                                                } else {
                                                    // Calendar months are zero-based, but they are only
                                                    // compared with each other, so the offset does not
                                                    // matter. In the same month the day of the month
                                                    // decides.
                                                    if (birthMonth == todayMonth) {
                                                        int todayDay = todayCal.get(Calendar.DAY_OF_MONTH);
                                                        int birthDay = birthCalendar.get(Calendar.DAY_OF_MONTH);
                                                        if (birthDay > todayDay) {
                                                            myInfos.setAge((age - 1) + " ans");

                                                        }
                                                    }
                                                }
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        String status = document.getString("status");
                                        myInfos.setStatus(status);
                                        String gender = document.getString("gender");
                                        myInfos.setGender(gender);
                                        String weight = document.getString("weight");
                                        myInfos.setWeight(weight);
                                        String height = document.getString("height");
                                        myInfos.setHeight(height);
                                        String profession = document.getString("profession");
                                        myInfos.setProfession(profession);
                                        String academicLevel = document.getString("academicLevel");
                                        myInfos.setAcademicLevel(academicLevel);
                                        String matrimonialStatus = document.getString("matrimonialStatus");
                                        myInfos.setMatrimonialStatus(matrimonialStatus);
                                        // A missing or empty hobby is stored as "-". This holds
                                        // for each of the three slots.
                                        String hobby_1 = document.getString("hobby1");
                                        if (!TextUtils.isEmpty(hobby_1)) {
                                            myInfos.setHobby_1(hobby_1);
                                        } else {
                                            myInfos.setHobby_1("-");
                                        }
                                        String hobby_2 = document.getString("hobby2");
                                        if (!TextUtils.isEmpty(hobby_2)) {
                                            myInfos.setHobby_2(hobby_2);
                                        } else {
                                            myInfos.setHobby_2("-");
                                        }
                                        String hobby_3 = document.getString("hobby3");
                                        if (!TextUtils.isEmpty(hobby_3)) {
                                            myInfos.setHobby_3(hobby_3);
                                        } else {
                                            myInfos.setHobby_3("-");
                                        }

                                        String perso_positif = document.getString("positif");
                                        myInfos.setPerso_positif(perso_positif);
                                        String perso_social = document.getString("social");
                                        myInfos.setPerso_social(perso_social);
                                        String perso_compatissant = document.getString("compatissant");
                                        myInfos.setPerso_compatissant(perso_compatissant);
                                        String perso_tolerant = document.getString("tolerant");
                                        myInfos.setPerso_tolerant(perso_tolerant);

                                        String registrationDate = document.getString("registrationDate");
                                        myInfos.setRegistrationDate(registrationDate);

                                        String log = document.getString("logRequest");
                                        myInfos.setLogRequest(log);

                                        // Backfills the flag: a card whose logRequest is
                                        // "finished" and that has no lastStepIsDone field gets
                                        // lastStepIsDone=true merged in. A card that already has
                                        // true or false is left alone. myInfos keeps the null read
                                        // above until the next load.
                                        if ((!TextUtils.isEmpty(log)) && (lastStepIsDone == null) && (log.equals("finished"))) {
                                            HashMap<String, Object> lastStepDone = new HashMap<>();
                                            lastStepDone.put("lastStepIsDone", true);
                                            UsersCardCol.document(currentUserID).set(lastStepDone, SetOptions.merge());
                                        }
                                        document.getBoolean("connected");
                                        myInfos.setConnected(true);

                                        // Reached only after a card that exists and has no
                                        // deletion request has been copied in.
                                        DeviceTokenRegistration();

                                    } else {
                                        // Runs for any card whose "deleteAccount" field holds
                                        // text. The member is told, then the activity closes.
                                        Toast.makeText(MainActivity.this, "Vous avez demandé la suppression de vos infos et n'avez plus accès à l'appli", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Runs each time the activity becomes visible, writing online before ajustPresence re-attaches
     * the presence-control listener.
     */
    @Override
    public void onStart() {
        super.onStart();
        String onLine = "online";
        connected = true;
        ConnectionStatus(onLine, connected);
        // Called from both onStart and onResume. Each call replaces the previous snapshot listener
        // on the card; onStop removes it.
        ajustPresence();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-registers the install listener that onStop removed, so a download that finishes after
        // the app returns still brings up the snackbar.
        appUpdateManager.registerListener(installStateUpdatedListener);
    }

    /**
     * Watches the member's card for a "presenceControl" field. When one appears, it merges
     * connected=true and state "online" into the card and the gender copy, then deletes the field.
     * That deletion fires the listener again with the field empty, so the second pass writes
     * nothing. Does nothing when currentUser was null at its last read.
     */
    private void ajustPresence() {
        if (currentUser != null) {
            String uid = currentUser.getUid();
            // Removing the previous registration first keeps a single listener, since both onStart
            // and onResume call this.
            if (presenceRegistration != null) {
                presenceRegistration.remove();
            }
            // Répond en temps réel aux contrôles de présence posés sur la fiche de l'utilisateur
            presenceRegistration = UsersCardCol.document(uid).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                    if (snapshot != null) {
                        if (snapshot.exists()) {
                            String control = snapshot.getString("presenceControl");
                            if (!TextUtils.isEmpty(control)) {
                                Toast.makeText(MainActivity.this, "Control", Toast.LENGTH_SHORT).show();
                                // Marque l'utilisateur comme étant en ligne
                                HashMap<String, Object> deleteStart = new HashMap<>();
                                deleteStart.put("presenceControl", FieldValue.delete());
                                HashMap<String, Object> state = new HashMap<>();
                                state.put("connected", true);
                                state.put("state", "online");
                                UsersCardCol.document(uid).set(state, SetOptions.merge());
                                // Uses the gender from myInfos when loaded, otherwise from the
                                // snapshot itself. With the loaded gender, presenceControl is
                                // deleted only from the card. In the snapshot case it is deleted
                                // from the gender copy as well.
                                if (!TextUtils.isEmpty(myInfos.getGender())) {
                                    String path = myInfos.getGender();
                                    db.collection(path).document(uid).set(state, SetOptions.merge());
                                } else {
                                    String path = snapshot.getString("gender");
                                    if (!TextUtils.isEmpty(path)) {
                                        db.collection(path).document(uid).set(state, SetOptions.merge());
                                        // update fails on a document that does not exist. The
                                        // merge just above, issued first, creates it.
                                        db.collection(path).document(uid).update(deleteStart);
                                    }
                                }
                                UsersCardCol.document(uid).update(deleteStart);
                            }
                        }
                    }
                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connectivity callbacks reach this activity only while it is resumed. onPause clears this
        // static reference.
        ConnectivityReceiver.connectivityReceiverListener = this;
        // Marks the app as open, so the sync service is not started while it is in the foreground.
        isAppClosed = false;
        connected = true;
        ConnectionStatus("online", connected);
        ajustPresence();
    }

    @Override
    public void onPause() {
        super.onPause();
        ConnectivityReceiver.connectivityReceiverListener = null;
        connected = false;
        // A pause counts as offline. Another activity or a dialog-style screen on top is enough to
        // cause it, and onResume writes online again.
        ConnectionStatus("offline", connected);
    }

    @Override
    protected void onStop() {
        super.onStop();
        isAppClosed = true;
        connected = false;
        ConnectionStatus("offline", connected);
        // Either a lost connection or finishing leads to the alarm check. isAppClosed is already
        // true here, so a granted permission can start the sync service. When both conditions
        // hold, the check runs twice.
        if (!networkConnect) {
            checkAlarmPermission();
        }
        if (isFinishing()) {
            checkAlarmPermission();
        }
        // Update callbacks stop while hidden. onRestart registers the listener again.
        removeInstallStateUpdateListener();
        if (presenceRegistration != null) {
            presenceRegistration.remove();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call made in Initialized during onCreate.
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * Merges connected, the given state label and two server timestamps into the member's card and
     * into the same uid in the collection named by gender. If myInfos lacks gender or name, the
     * gender is read from the card first, and nothing is written when the card is missing or has
     * no gender. With nobody signed in, nothing happens.
     */
    public void ConnectionStatus(String onLine, Boolean connected) {
        // Re-reads the auth state on every call. This also refreshes the currentUser field used by
        // ajustPresence and startForegroundServiceIfNeeded.
        mAuth = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();

        String name = myInfos.getName();

        HashMap<String, Object> updateMap = new HashMap<>();
        // Both stamps are filled in with server time when written, so they do not depend on the
        // device clock.
        updateMap.put("lastOnline", FieldValue.serverTimestamp());
        updateMap.put("connected", connected);
        updateMap.put("state", onLine);
        updateMap.put("lastCoStamp", FieldValue.serverTimestamp());

        if (currentUser != null) {
            String currentUserID = currentUser.getUid();
            String gender = myInfos.getGender();
            // The name is tested too, although only gender forms the path. A card that has a
            // gender but no name therefore takes the read-first branch on every call.
            if (TextUtils.isEmpty(gender) || TextUtils.isEmpty(name)) {
                UsersCardCol.document(currentUserID).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot doc = task.getResult();
                            if (doc.exists()) {
                                String userGender = doc.getString("gender");
                                if (!TextUtils.isEmpty(userGender)) {
                                    UsersCardCol.document(currentUserID).set(updateMap, SetOptions.merge());
                                    db.collection(userGender).document(currentUserID).set(updateMap, SetOptions.merge());
                                }
                            }
                        }
                    }
                });
            } else {
                UsersCardCol.document(currentUserID).set(updateMap, SetOptions.merge());
                db.collection(gender).document(currentUserID).set(updateMap, SetOptions.merge());
            }
        }
    }

    /**
     * Fetches the messaging token and stores it under both "device_token" and "deviceToken". It
     * replaces the Devicetoken/uid document outright. The card, the gender copy, LoginRequest and
     * SubscriptionRequest only get the token merged in when their document already exists, so no
     * new document is created there. Called only from SetMyInfos once the card has loaded.
     */
    private void DeviceTokenRegistration() {
        FirebaseUser currentUser = mAuth.getCurrentUser();
        if (currentUser != null) {
            String currentUserID = currentUser.getUid();
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            // A failed fetch, offline for one, leaves the stored token as it is.
                            if (!task.isSuccessful()) {
                                return;
                            }
                            String deviceToken = task.getResult();
                            HashMap<String, Object> tokenMap = new HashMap<>();
                            tokenMap.put("device_token", deviceToken);
                            tokenMap.put("deviceToken", deviceToken);
                            // A set without merge replaces the whole Devicetoken document, leaving
                            // just these two keys.
                            db.collection("Devicetoken").document(currentUserID).set(tokenMap);
                            // A get comes first because a merge on a missing card would create it.
                            db.collection("UserCard").document(currentUserID).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                @Override
                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                    if (task.isSuccessful()) {
                                        DocumentSnapshot doc = task.getResult();
                                        if (doc.exists()) {
                                            db.collection("UserCard").document(currentUserID).set(tokenMap, SetOptions.merge());
                                            String gender = doc.getString("gender");
                                            if (!TextUtils.isEmpty(gender)) {
                                                db.collection(gender).document(currentUserID).set(tokenMap, SetOptions.merge());
                                            }
                                        }
                                    }
                                }
                            });
                            db.collection("LoginRequest").document(currentUserID).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                @Override
                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                    if (task.isSuccessful()) {
                                        DocumentSnapshot doc = task.getResult();
                                        if (doc.exists()) {
                                            db.collection("LoginRequest").document(currentUserID).set(tokenMap, SetOptions.merge());
                                        }
                                    }
                                }
                            });
                            db.collection("SubscriptionRequest").document(currentUserID).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                @Override
                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                    if (task.isSuccessful()) {
                                        DocumentSnapshot doc = task.getResult();
                                        if (doc.exists()) {
                                            db.collection("SubscriptionRequest").document(currentUserID).set(tokenMap, SetOptions.merge());
                                        }
                                    }
                                }
                            });
                            // Runs as soon as the token arrives, without waiting for the reads
                            // above to complete.
                            tricks.setDeviceToken(deviceToken);
                        }
                    });
        }
    }

    /**
     * Asks Play for update info. An available update that allows the flexible type starts the
     * flow. Otherwise, an update already downloaded, for example in an earlier session, brings up
     * the install snackbar.
     */
    private void checkUpdate() {
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // L'application nécessite une mise à jour et autorise la mise à jour flexible.
                startUpdateFlow(appUpdateInfo);
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdate();
            }
        });
    }

    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            // The member's choice returns through onActivityResult with
            // FLEXIBLE_APP_UPDATE_REQ_CODE. Download progress is then reported to
            // installStateUpdatedListener.
            appUpdateManager.startUpdateFlowForResult(
                    // Utilisez l'information de mise à jour disponible ici
                    appUpdateInfo,
                    // Flux immédiat (IMMEDIATE) : pour les mises à jour strictes et critiques, où l'utilisateur doit effectuer une mise à jour immédiatement
                    // Flux flexible (FLEXIBLE) : pour les améliorations, les bogues mineurs, etc., où il n'est pas critique que l'utilisateur mette à jour immédiatement
                    AppUpdateType.FLEXIBLE,
                    // l'activité actuelle qui effectue la demande
                    this,
                    //la demande doit être identifiable et unique (utilisé ultérieurement lors du rappel de onActivityResult).
                    FLEXIBLE_APP_UPDATE_REQ_CODE);
        } catch (IntentSender.SendIntentException e) {
            // If the update dialog cannot be shown, the error is only logged and no retry follows.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes are ignored here.
        if (requestCode == FLEXIBLE_APP_UPDATE_REQ_CODE) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                // Any result other than cancel or OK checks again, which can reopen the update
                // dialog.
                checkUpdate();
            }
        }
    }

    // Propose d'installer la mise à jour téléchargée
    private void popupSnackBarForCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the prompt on screen until it is acted on, dismissed or
        // replaced.
        Snackbar.make(findViewById(android.R.id.content).getRootView(),
                        "New app is ready!",
                        Snackbar.LENGTH_INDEFINITE)
                .setAction("Install", view -> {
                    if (appUpdateManager != null) {
                        // Demande au Play Store de terminer l'installation
                        appUpdateManager.completeUpdate();
                    }
                })
                .setActionTextColor(getResources().getColor(R.color.purple_500))
                .show();
    }

    /**
     * The null check covers a call made before onCreate has created the manager.
     */
    private void removeInstallStateUpdateListener() {
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }

    // Méthode qui notifie l'utilisateur si sa connectivité est faible
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Kept for onStop, where a lost connection triggers the alarm-permission check.
        networkConnect = isConnected;
        if (!isConnected) {
            Toast.makeText(this, "Votre connexion internet est instable.", Toast.LENGTH_SHORT).show();
            myInfos.getName();
        }
    }

    /**
     * Starts SyncForegroundService only when a user with a uid is known and the app is marked
     * closed. It is called only from checkAlarmPermission, after USE_EXACT_ALARM is found granted.
     */
    private void startForegroundServiceIfNeeded() {
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getUid()) && isAppClosed) {
            Intent serviceIntent = new Intent(this, SyncForegroundService.class);
            // startForegroundService exists from API 26. Older devices get a plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ActivityApiHelper.startForegroundService(this, serviceIntent);
            } else {
                startService(serviceIntent);
            }
        }
    }


    /**
     * On API 33 and up, asks for POST_NOTIFICATIONS when it is not granted. If the system says a
     * rationale should be shown, for instance after an earlier refusal, no request is made and no
     * rationale is shown here.
     */
    private void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityApiHelper.shouldShowRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    // Appelle l'API Android pour lancer la demande de permission
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }
    }

    /**
     * When USE_EXACT_ALARM is granted, it goes on to the sync service. When it is not, it is
     * requested on API 33 and up, and nothing happens on older versions. The launcher's callback
     * is empty, so a new grant only takes effect on a later call.
     */
    public void checkAlarmPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_EXACT_ALARM) == PackageManager.PERMISSION_GRANTED) {
            startForegroundServiceIfNeeded();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestAlarmPermission();
        }
    }
    private void requestAlarmPermission() {
        requestPermissionLauncher.launch(Manifest.permission.USE_EXACT_ALARM);
    }
}
