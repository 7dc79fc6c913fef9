/*
 * Collects three answers (two typed, one picked from a spinner), merges them into the signed-in
 * user's LoginRequest document, then builds a finished profile from that document. onCreateView
 * builds Firestore references keyed by the uid, pre-fills the typed answers through
 * RetrieveUserInfo and binds the button to UpdateQuestionsInfo. For one fixed uid, the profile
 * goes straight into UserCard and into a collection named after the gender, and a welcome message,
 * contact and notification follow. Every other uid gets Transition state "13", a copy in
 * SubscriptionRequest and a move to the waiting screen. The spinner callback stores its choice in
 * textAnswerReponse, which UpdateQuestionsInfo reads.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Acts as its own spinner listener, so the third answer reaches UpdateQuestionsInfo through a
 * field rather than being read from the spinner at submit time.
 */
public class QuestionFragment extends Fragment implements AdapterView.OnItemSelectedListener {


    /**
     * Kept as a field because every failure callback inside UpdateQuestionsInfo makes it visible
     * again after the submit path hid it.
     */
    private Button UpdateQuestionsButton;
    private EditText userAnswer1,userAnswer2;
    private NavController navController;
    private FirebaseFirestore db;

    /**
     * sendMessage draws a fresh document ID from this reference and then writes under that ID, so
     * the reference must be built in onCreateView before any submission succeeds.
     */
    CollectionReference uMessageRef;

    /**
     * All three are keyed by the signed-in uid. LoginRequest holds the profile being built,
     * Transition holds the step marker, and UserCard receives the finished profile on the direct
     * path.
     */
    private DocumentReference userRef,logRef,transiRef;
    /**
     * textAnswerReponse holds the displayed text of the chosen spinner entry, written by
     * onItemSelected, not its position.
     */
    private String currentUserID,textAnswerReponse;



    public QuestionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view =  inflater.inflate(R.layout.fragment_question, container, false);

        // Every navigate call in this class goes through the controller of the activity's host
        // with ID R.id.fragment.
        navController = Navigation.findNavController(requireActivity(),R.id.fragment);
        // requireNonNull throws when nobody is signed in. Every document path below is built from
        // this uid.
        currentUserID = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();




        db = FirebaseFirestore.getInstance();
        // Because the uid is the document ID, one user touches exactly one document in each of
        // these collections.
        logRef = db.collection("LoginRequest").document(currentUserID);
        transiRef = db.collection("Transition").document(currentUserID);
        userRef = db.collection("UserCard").document(currentUserID);

        UpdateQuestionsButton = view.findViewById(R.id.update_Question_button);


        userAnswer1 = view.findViewById(R.id.id_reponse_question_1);
        userAnswer2 = view.findViewById(R.id.id_reponse_question_2);

        // The Admin's welcome goes to this user's side of the conversation with the Admin, the
        // subcollection named after the other party: Messages/{uid}/{Admin id}.
        uMessageRef = db.collection("Messages").document(currentUserID)
                .collection("ULrugCIoHvfW0b5b0KHTQpBSUq63");




        //Spinner For question 3
        Spinner spinner3 = view.findViewById(R.id.id_reponse_question_3);

        // The answer choices come from R.array.reponseQuestions. Its placeholder entry must read
        // exactly "Sélectionner", because UpdateQuestionsInfo rejects that text.
        ArrayAdapter<String>  adapter3 = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_list_item_1,getResources().
                getStringArray(R.array.reponseQuestions));
        // The closed spinner uses simple_list_item_1 rows, while the opened list uses the standard
        // dropdown row layout.
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner3.setAdapter(adapter3);
        // Each pick, including the entry the spinner starts on, is delivered to onItemSelected
        // below.
        spinner3.setOnItemSelectedListener(this);




        UpdateQuestionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // Each tap re-reads both text fields and the stored spinner text.
                    // UpdateQuestionsInfo hides the button before any network call starts.
                    UpdateQuestionsInfo();



            }
        });

        // Runs after both EditTexts are bound, because its asynchronous callback writes any stored
        // answers into them.
        RetrieveUserInfo();

        return view;
    }


    @Override
    public void onStart() {
        // Hides the activity's bottom navigation each time this fragment starts. Nothing in this
        // class shows it again, and the cast assumes the host is MainActivity.
        super.onStart();

        if (getActivity() != null) {
            // Access the MainActivity here
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.bottomNavigationView.setVisibility(View.GONE);
        }
    }

    /**
     * Validates the answers, merges them into LoginRequest, then reads that document back inside
     * nested completion callbacks and copies it to its destination documents. On each failure it
     * shows a toast and restores the button. A missing LoginRequest document ends the chain
     * without any message.
     */
    private void UpdateQuestionsInfo() {

        String answersUser1 = userAnswer1.getText().toString();
        String answersUser2 = userAnswer2.getText().toString();
        // The spinner's displayed text, exactly as stored by onItemSelected.
        String answersUser3 = textAnswerReponse;


        // Both text fields must be non-empty and the spinner must not rest on its placeholder.
        // isEmpty checks length only, so a field holding just a space counts as answered. Answers
        // "a", "b" and the placeholder fall through to the toast below.
        if (!TextUtils.isEmpty(answersUser1) && !TextUtils.isEmpty(answersUser2)
                && !answersUser3.equals("Sélectionner"))
        {

            // Hidden to block a second submission while the writes are pending; a failed read or
            // write shows it again.
            UpdateQuestionsButton.setVisibility(View.INVISIBLE);

            // The keys question1 to question3 are the ones RetrieveUserInfo reads back and the
            // copy steps later rename to reponse1 to reponse3.
            Map<String,Object> questionsUpdate = new HashMap<>();
            questionsUpdate.put("question1",answersUser1);
            questionsUpdate.put("question2",answersUser2);
            questionsUpdate.put("question3",answersUser3);


            // merge() updates only these three keys and keeps the rest of the LoginRequest
            // profile. The later copy reads that profile, so a plain set would leave it empty
            // apart from the answers.
            logRef.set(questionsUpdate, SetOptions.merge()).
                    addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()){

                                // One fixed uid takes the direct path into UserCard. Every other
                                // uid goes through SubscriptionRequest and the waiting screen.
                                if (currentUserID.equals("ZyaKhDyXI1fzYxuigLKXc264OSB2")){
                                    // Reads the document back only after the merge succeeded, so
                                    // the copy includes the answers just written.
                                    logRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                        @Override
                                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                            if (task.isSuccessful()){

                                                DocumentSnapshot document = task.getResult();
                                                if (document.exists()){

                                                    Calendar calForetTime = Calendar.getInstance();
                                                    // With this pattern the date is eight digits, year
                                                    // then month then day, taken from the device clock
                                                    // in its default time zone.
                                                    SimpleDateFormat currentRegistrationDateFormat = new SimpleDateFormat("yyyyMMdd");
                                                    String registrationDate = currentRegistrationDateFormat.format(calForetTime
                                                            .getTime());


                                                    // getString returns null for an absent field, and
                                                    // that null is copied as is into the profile maps
                                                    // below.
                                                    String userImage = document.getString("image");
                                                    String userName = document.getString("name");
                                                    String status = document.getString("status");
                                                    String userGender = document.getString("gender");
                                                    String nationality = document.getString("nationality");
                                                    String profession = document.getString("profession");
                                                    String academicLevel = document.getString("academicLevel");
                                                    String matrimonialStatus = document.getString("matrimonialStatus");
                                                    String hobby1 = document.getString("hobby1");
                                                    String hobby2 = document.getString("hobby2");
                                                    String hobby3 = document.getString("hobby3");
                                                    String religion = document.getString("religion");
                                                    String question1 = document.getString("question1");
                                                    String question2 = document.getString("question2");
                                                    String question3 = document.getString("question3");
                                                    String positif = document.getString("positif");
                                                    String social = document.getString("social");
                                                    String compatissant = document.getString("compatissant");
                                                    String tolerant = document.getString("tolerant");
                                                    String dateOfBirth = document.getString("birthDate");
                                                    String height = document.getString("height");
                                                    String weight = document.getString("weight");
                                                    String living = document.getString("residence");
                                                    String userEmail = document.getString("email");
                                                    String countrySelected = document.getString("countrySelected");
                                                    String userPhoneNumber = document.getString("phoneNumber");


                                                    // The direct-path profile carries no imagePouce,
                                                    // role, phoneNumber or countrySelected keys, unlike
                                                    // the SubscriptionRequest copy built in the other
                                                    // branch.
                                                    Map<String,Object> userMap = new HashMap<>();
                                                    userMap.put("uid",currentUserID);
                                                    userMap.put("image",userImage);
                                                    userMap.put("name",userName);
                                                    userMap.put("status",status);
                                                    userMap.put("gender",userGender);
                                                    userMap.put("nationality",nationality);

                                                    userMap.put("residence",living);
                                                    userMap.put("profession",profession);
                                                    userMap.put("academicLevel",academicLevel);
                                                    userMap.put("matrimonialStatus",matrimonialStatus);

                                                    userMap.put("hobby1",hobby1);
                                                    userMap.put("hobby2",hobby2);
                                                    userMap.put("hobby3",hobby3);

                                                    userMap.put("birthDate",dateOfBirth);
                                                    userMap.put("height",height);
                                                    userMap.put("weight",weight);
                                                    userMap.put("registrationDate",registrationDate);

                                                    // The answers are stored as question1 to question3
                                                    // in LoginRequest but become reponse1 to reponse3 in
                                                    // the finished profile.
                                                    userMap.put("reponse1",question1);
                                                    userMap.put("reponse2",question2);
                                                    userMap.put("reponse3",question3);
                                                    userMap.put("religion",religion);
                                                    userMap.put("email",userEmail);
                                                    userMap.put("positif",positif);
                                                    userMap.put("social",social);
                                                    userMap.put("compatissant",compatissant);
                                                    userMap.put("tolerant",tolerant);


                                                    // The server fills in this timestamp when it applies
                                                    // the write, so it does not depend on the device
                                                    // clock, unlike registrationDate.
                                                    userMap.put("registrationTimeStamp",FieldValue.serverTimestamp());
                                                    // Of the two paths, only this one writes the
                                                    // logRequest and lastStepIsDone markers into the
                                                    // profile.
                                                    userMap.put("logRequest","finished");
                                                    userMap.put("lastStepIsDone",true);



                                                    // A set without merge replaces any existing UserCard
                                                    // document with exactly this map.
                                                    userRef.set(userMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                        @Override
                                                        public void onComplete(@NonNull Task<Void> task) {


                                                            if (task.isSuccessful()){


                                                                // USER PSEUDO REGISTRATION!!!!!
                                                                Map<String,Object> pseudoMap = new HashMap<>();
                                                                // PseudoList is keyed by the display name.
                                                                // RejectedFragment later deletes the entry using the
                                                                // same name read from LoginRequest.
                                                                pseudoMap.put("registrationTimeStamp",FieldValue.serverTimestamp());
                                                                pseudoMap.put("uid",currentUserID);

                                                                // This write and the Transition delete below are not
                                                                // awaited. The flow goes on to the gender collection
                                                                // whatever their outcome.
                                                                db.collection("PseudoList")
                                                                        .document(userName)
                                                                        .set(pseudoMap);

                                                                db.collection("Transition")
                                                                        .document(currentUserID)
                                                                        .delete();



                                                                // The collection name is the stored gender string
                                                                // itself, so profiles are grouped into one
                                                                // collection per gender value, with the same map as
                                                                // UserCard.
                                                                db.collection(userGender).document(currentUserID)
                                                                        .set(userMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                            @Override
                                                                            public void onComplete(@NonNull Task<Void> task) {
                                                                                if (task.isSuccessful()){



                                                                                    // LoginRequest and Transition are cleared only after
                                                                                    // both profile copies succeed, so an earlier failure
                                                                                    // still leaves the source for another tap.
                                                                                    logRef.delete();
                                                                                    transiRef.delete();

                                                                                    // sendMessage only starts its writes. Navigation to
                                                                                    // the chats screen happens at once, without waiting
                                                                                    // for the welcome message to be stored.
                                                                                    sendMessage();
                                                                                    navController.navigate(R.id.action_global_chatsFragment);

                                                                                }else {

                                                                                    String error = task.getException().toString();
                                                                                    Toast.makeText(getContext(),error,Toast.LENGTH_SHORT).show();
                                                                                    // If this write fails, UserCard and PseudoList are
                                                                                    // already written. A new tap rewrites them from the
                                                                                    // LoginRequest document, which still exists.
                                                                                    UpdateQuestionsButton.setVisibility(View.VISIBLE);

                                                                                }
                                                                            }
                                                                        });



                                                            }

                                                            else {
                                                                String message = task.getException().toString();
                                                                Toast.makeText(getContext(), "Erreur: " + message, Toast.LENGTH_SHORT).show();
                                                                // UserCard was not written, so nothing beyond the
                                                                // merged answers has changed yet.
                                                                UpdateQuestionsButton.setVisibility(View.VISIBLE);
                                                            }




                                                        }
                                                    });



                                                }
                                            }


                                            else {
                                                String message = task.getException().toString();
                                                Toast.makeText(getContext(), "Erreur: " + message, Toast.LENGTH_SHORT).show();
                                                UpdateQuestionsButton.setVisibility(View.VISIBLE);
                                            }

                                        }
                                    });



                                }





                                else {


                                    Map<String,Object> dataMap = new HashMap<>();
                                    // The value "13" is written as text, not as a number, into the
                                    // user's Transition document.
                                    dataMap.put("state","13");

                                    // The callback reads LoginRequest whether or not this write
                                    // succeeded, because the task result is never checked.
                                    transiRef.set(dataMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {

                                            // Reads the profile after the merge, so the
                                            // subscription copy carries the new answers.
                                            logRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                @Override
                                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                    if (task.isSuccessful()){

                                                        DocumentSnapshot document = task.getResult();
                                                        if (document.exists()){

                                                            Calendar calForetTime = Calendar.getInstance();
                                                            SimpleDateFormat currentRegistrationDateFormat = new SimpleDateFormat("yyyyMMdd");
                                                            String registrationDate = currentRegistrationDateFormat.format(calForetTime
                                                                    .getTime());


                                                            String userImage = document.getString("image");
                                                            // imagePouce is copied only on this path, under the
                                                            // same key.
                                                            String UrlImageSmall = document.getString("imagePouce");
                                                            String userName = document.getString("name");
                                                            String status = document.getString("status");
                                                            String userGender = document.getString("gender");
                                                            String nationality = document.getString("nationality");
                                                            String profession = document.getString("profession");
                                                            String academicLevel = document.getString("academicLevel");
                                                            String matrimonialStatus = document.getString("matrimonialStatus");
                                                            String hobby1 = document.getString("hobby1");
                                                            String hobby2 = document.getString("hobby2");
                                                            String hobby3 = document.getString("hobby3");
                                                            String religion = document.getString("religion");
                                                            String question1 = document.getString("question1");
                                                            String question2 = document.getString("question2");
                                                            String question3 = document.getString("question3");
                                                            String positif = document.getString("positif");
                                                            String social = document.getString("social");
                                                            String compatissant = document.getString("compatissant");
                                                            String tolerant = document.getString("tolerant");
                                                            String dateOfBirth = document.getString("birthDate");
                                                            String height = document.getString("height");
                                                            String weight = document.getString("weight");
                                                            String living = document.getString("residence");
                                                            String userEmail = document.getString("email");
                                                            String countrySelected = document.getString("countrySelected");
                                                            String userPhoneNumber = document.getString("phoneNumber");


                                                            Map<String,Object> userMap = new HashMap<>();
                                                            userMap.put("uid",currentUserID);
                                                            userMap.put("image",userImage);
                                                            userMap.put("imagePouce",UrlImageSmall);
                                                            userMap.put("name",userName);
                                                            userMap.put("status",status);
                                                            userMap.put("gender",userGender);
                                                            // This path fixes role to "user", and the value is
                                                            // not taken from LoginRequest.
                                                            userMap.put("role","user");
                                                            userMap.put("nationality",nationality);

                                                            userMap.put("residence",living);
                                                            userMap.put("profession",profession);
                                                            userMap.put("academicLevel",academicLevel);
                                                            userMap.put("matrimonialStatus",matrimonialStatus);

                                                            userMap.put("hobby1",hobby1);
                                                            userMap.put("hobby2",hobby2);
                                                            userMap.put("hobby3",hobby3);

                                                            userMap.put("birthDate",dateOfBirth);
                                                            userMap.put("height",height);
                                                            userMap.put("weight",weight);
                                                            userMap.put("registrationDate",registrationDate);

                                                            userMap.put("reponse1",question1);
                                                            userMap.put("reponse2",question2);
                                                            userMap.put("reponse3",question3);
                                                            userMap.put("religion",religion);
                                                            userMap.put("email",userEmail);
                                                            userMap.put("positif",positif);
                                                            userMap.put("social",social);
                                                            userMap.put("compatissant",compatissant);
                                                            userMap.put("tolerant",tolerant);


                                                            userMap.put("registrationTimeStamp",FieldValue.serverTimestamp());

                                                            // Unlike the direct path, this copy keeps the phone
                                                            // number and selected country from LoginRequest.
                                                            userMap.put("phoneNumber",userPhoneNumber);
                                                            userMap.put("countrySelected",countrySelected);



                                                            // The whole profile is stored under
                                                            // SubscriptionRequest/{uid} with a plain set. This
                                                            // branch leaves LoginRequest and Transition in
                                                            // place.
                                                            db.collection("SubscriptionRequest")
                                                                    .document(currentUserID)
                                                                    .set(userMap)
                                                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                        @Override
                                                                        public void onComplete(@NonNull Task<Void> task) {
                                                                            if (task.isSuccessful()){

                                                                                try {
                                                                                    // navigate throws when the current destination has
                                                                                    // no such action, for example if the user already
                                                                                    // left this screen. The catch keeps a late callback
                                                                                    // from crashing the app.
                                                                                    navController.navigate(R.id.action_questionFragment_to_waitingFragment);
                                                                                }catch (Exception e){
                                                                                    e.printStackTrace();
                                                                                }


                                                                            }
                                                                            else {
                                                                                String error = task.getException().toString();
                                                                                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                                                                                // LoginRequest and the Transition state remain, so a
                                                                                // new tap repeats the whole chain from the merge.
                                                                                UpdateQuestionsButton.setVisibility(View.VISIBLE);
                                                                            }
                                                                        }
                                                                    });






                                                        }
                                                    }
                                                    else {
                                                        String message = task.getException().toString();
                                                        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
                                                        // Covers a failed read. A document that does not
                                                        // exist takes neither branch and shows nothing.
                                                        UpdateQuestionsButton.setVisibility(View.VISIBLE);

                                                    }
                                                }
                                            });



                                        }
                                    });










                                }



















                            }

                            else {
                                String message = Objects.requireNonNull(task.getException()).toString();
                                Toast.makeText(getContext(), "Error: " +  message, Toast.LENGTH_SHORT).show();
                                UpdateQuestionsButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });


        }

        else {


            Toast.makeText(getContext(), "Veuillez repondre à toutes les questions...", Toast.LENGTH_SHORT).show();



        }

    }


    /**
     * Pre-fills only the two typed answers from LoginRequest. The spinner is not restored, so the
     * third answer must be picked again.
     */
    private void RetrieveUserInfo() {

        logRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()){

                    DocumentSnapshot document = task.getResult();
                    // A failed read or a missing document leaves both fields as inflated, with no
                    // message.
                    if (document.exists()){


                        String user1 = document.getString("question1");
                        String user2 = document.getString("question2");


                        // TextView.setText treats null as empty text, so an absent key shows a
                        // blank field.
                        userAnswer1.setText(user1);
                        userAnswer2.setText(user2);



                    }
                }

            }
        });

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Stores the entry's text rather than its index, so what gets saved is the string-array
        // value, placeholder included if it is still selected.
        textAnswerReponse = parent.getItemAtPosition(position).toString();
    }

    /**
     * Left empty, so the last stored choice stays in textAnswerReponse.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Writes a welcome text sent from AdminID1 into Messages/{uid}/{AdminID1}. If that succeeds, it
     * adds the matching contact and a notification.
     */
    private void sendMessage() {


        Calendar calForDate = Calendar.getInstance();
        SimpleDateFormat currentDateFormat = new SimpleDateFormat("HH:mm");
        currentDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Setting the time zone afterwards does not move the instant, so now is simply the current
        // time.
        calForDate.setTime(Calendar.getInstance().getTime());
        calForDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date now = calForDate.getTime();
        // Locale.FRENCH gives French month abbreviations. The pattern yields text shaped like
        // HH:mm - dd MMM yyyy, formatted in UTC so it is the same on every device.
        SimpleDateFormat utcFormat = new SimpleDateFormat("HH:mm '-' dd MMM yyyy", Locale.FRENCH);


        String AdminID1 = "ULrugCIoHvfW0b5b0KHTQpBSUq63";//ID DE L'ADMIN
        String clientID1 = currentUserID;
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String datetime = utcFormat.format(now);

        // document() only creates a random ID on the device. The same ID is stored inside the
        // message and used as its document key.
        String messageID = uMessageRef.document().getId();

        Map<String,Object> messageTextBody = new HashMap<>();
        messageTextBody.put("message", "Bienvenue. Veuillez-vous diriger au menu « Communauté » pour rechercher " +
                "et consulter les autres profils afin d’échanger avec eux.\n\n" +
                "ATTENTION: ne partagez pas vos données personnelles, bancaires ou intimes aux autres membres de la communauté!!!!!!\n\n" +
                "Veuillez signaler immédiatement en répondant à ce message, toute personne qui ne respecte pas les règles définies.\n\n" +
                "\tNous prions le Seigneur de réaliser les plans qu’il a pour vous.");
        messageTextBody.put("type","text");
        messageTextBody.put("from",AdminID1);
        messageTextBody.put("to",clientID1);
        messageTextBody.put("messageID",messageID);
        messageTextBody.put("date",datetime);
        messageTextBody.put("timeStamp", FieldValue.serverTimestamp());




        uMessageRef.document(messageID).set(messageTextBody).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()){



                    // The contact and the notification are added only after the message write
                    // succeeds, and neither call is awaited.
                    ContactRegistration();

                    sendNotification();




                }else {

                    Toast.makeText(getContext(), "Votre message n'a pas pu être envoyé.", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Pushes to the Realtime Database, not Firestore. push() creates a unique child under
     * Notifications/{uid}, so repeated calls add entries rather than replace one.
     */
    private void sendNotification() {

        //SEND NOTIFICATION
        String AdminID1 = "ULrugCIoHvfW0b5b0KHTQpBSUq63";

        HashMap<String,String> notificationData = new HashMap<>();
        notificationData.put("from",AdminID1);
        notificationData.put("type","message");
        FirebaseDatabase.getInstance().getReference().child("Notifications").
                child(currentUserID).push().setValue(notificationData);

    }

    /**
     * Writes the contact at UserCard/{uid}/Contacts/{AdminID1}. The fixed document ID means
     * running this again replaces the same entry.
     */
    private void ContactRegistration() {


        Map<String,Object> contactMap = new HashMap<>();
        // The server-side timestamp is resolved when the write is applied, as with the message
        // itself.
        contactMap.put("timeStamp",FieldValue.serverTimestamp());
        contactMap.put("name","Admin");
        contactMap.put("image"," ");
        contactMap.put("dateOfBirth"," ");
        contactMap.put("nationality","");


                db.collection("UserCard").document(currentUserID)
                .collection("Contacts")
                .document("ULrugCIoHvfW0b5b0KHTQpBSUq63")
                        .set(contactMap);




    }


}
