/*
 * Shows another user's profile from navigation arguments and lets the signed-in user open the
 * picture, start a chat, report the user, or block and unblock them. onCreateView copies every
 * displayed value out of ProfileFragmentArgs into the views, then attaches two Firestore snapshot
 * listeners. One watches my BlackList entry for the visited user; it drives the button visibility
 * and the b_listBoolean flags. The other watches the visited user's BlackList entry for me and
 * sets blockedByUser. Blocking and unblocking write or delete the very document the first listener
 * watches, and they also update the flags and buttons at once; onDestroyView detaches both
 * listeners.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ProfileFragment extends Fragment {

    private String image;
    private NavController navController;
    ProfileFragmentArgs args;
    DocumentReference userRef;
    FirebaseFirestore db;
    private String rImage;
    private String rName,rStatus,rWeight,rHeight,rAge,rNationality,
            rProfesssion,rAcademicL,rMatrimonialS,rHobby1,rHobby2,rHobby3, rPositif,rSocial,rCompatissant,
            rTolerant,rReligion,rResidence;
    private String visit_user_id,receiverUserID,currentUserID;
    private ImageView userProfileImage;
    private TextView userProfileStatus,tvPositif,tvSocial,tvCompatissant,tvTolerant,tvReligion,tvResidence;
    private TextView userProfileName;
    private TextView userProfileWeight;
    private TextView userProfileHeight;
    private TextView userProfileAge;
    private TextView userProfileNationality;
    private TextView userProfileProfession;
    private TextView userProfileAcademicLevel;
    private TextView userProfileMatrimonialStatus;
    private TextView userProfileHobby1;
    private TextView userProfileHobby2;
    private TextView userProfileHobby3;
    private Button SendMessageRequestButton;
    private Button SignalToAdminButton,unfreezeUserButton;
    private Button BlockUserButton;
    CollectionReference mBlackLRef;
    CollectionReference uBlackLRef;
    /**
     * True while my own BlackList holds the visited user. The send button reads it; the first
     * snapshot listener, UpdateBlackListUserInfo and unfreezeUser write it.
     */
    private Boolean b_listBoolean = false;
    /**
     * Always set together with b_listBoolean. It is read only by the starting visibility branch in
     * onCreateView.
     */
    private Boolean b_listBoolean2 = false;
    // True while the visited user's block list holds me.
    private Boolean blockedByUser = false;
    /**
     * Kept so that onDestroyView can detach both snapshot listeners.
     */
    private ListenerRegistration myBlockRegistration, userBlockRegistration;


    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                              Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_profile, container, false);

        // The controller is looked up through the activity's R.id.fragment host, not through this
        // fragment's own view, so it is available before the inflated view is attached.
        navController= Navigation.findNavController(requireActivity(),R.id.fragment);

        args= ProfileFragmentArgs.fromBundle(getArguments());

        // Each r* field is a copy of a navigation argument. The views, the chat action and the
        // report action all read these copies.
        rName = args.getUserName();
        rImage = args.getUserImage();
        rStatus = args.getStatus();
        rWeight = args.getWeight();
        rHeight = args.getHeight();
        rAge = args.getAge();
        rNationality = args.getNationality();
        rProfesssion = args.getProfession();
        rAcademicL = args.getAcademicLevel();
        rMatrimonialS = args.getMatrimonialStatus();
        rHobby1 = args.getHobby1();
        rHobby2 = args.getHobby2();
        rHobby3 = args.getHobby3();
        rPositif = args.getPositif();
        rSocial = args.getSocial();
        rCompatissant = args.getCompatissant();
        rTolerant = args.getTolerant();
        rReligion = args.getReligion();
        rResidence = args.getResidence();

        // Access a Cloud Firestore instance
        db = FirebaseFirestore.getInstance();
        visit_user_id = args.getVisitUserId();
        // receiverUserID always equals visit_user_id. It keys both BlackList paths and is the uid
        // handed to the chat screen.
        receiverUserID = visit_user_id;
        args.getVisitUserId();
        // requireNonNull throws NullPointerException when nobody is signed in, so this screen must
        // only be reached with a signed-in user.
        currentUserID = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();
        // My blocks live at UserCard/{currentUserID}/BlackList/{blockedUid}, and the visited
        // user's blocks at UserCard/{receiverUserID}/BlackList/{blockedUid}.
        userRef = db.collection("UserCard").document(currentUserID);
        mBlackLRef=userRef.collection("BlackList");
        uBlackLRef=db.collection("UserCard").document(receiverUserID).collection("BlackList");


        // PROFILE IMAGE
        userProfileImage = view.findViewById(R.id.visit_profile_image);
        // Same value as rImage. The click handler below sends it to the full-size image screen.
        image = args.getUserImage();
        // Built with no settings, so the load uses Glide's defaults.
        RequestOptions placeholderRequest = new RequestOptions();
        // Glide needs a live activity as its context, so the load is skipped while the fragment is
        // detached.
        if (getActivity() !=null){
            Glide.with(getActivity())
                    .load(image)
                    .apply(placeholderRequest)
                    .into(userProfileImage);
        }
        userProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed navigate, for example on a double tap after the first navigation has
                // already left this destination, only prints a stack trace.
                try {
                    ProfileFragmentDirections.ActionProfileFragmentToProfilImageFragment action = ProfileFragmentDirections.actionProfileFragmentToProfilImageFragment();
                    action.setProfileImage(image);
                    navController.navigate(action);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        userProfileName = view.findViewById(R.id.visit_user_name);
        // The trailing spaces are part of the displayed text.
        userProfileName.setText(rName+"   ");

        userProfileStatus = view.findViewById(R.id.visit_profile_status);
        userProfileStatus.setText(rStatus);

        userProfileWeight = view.findViewById(R.id.visit_userR_poids);
        // The unit is appended to the raw argument, so a weight of "70" shows as "70kg". Height
        // uses "cm" the same way.
        userProfileWeight.setText(rWeight+"kg");

        userProfileHeight = view.findViewById(R.id.visit_user_taille);
        userProfileHeight.setText(rHeight+"cm");

        userProfileAge = view.findViewById(R.id.visit_user_age);
        userProfileAge.setText(rAge);

        userProfileNationality = view.findViewById(R.id.visit_profile_nationality);
        userProfileNationality.setText(rNationality);

        userProfileProfession = view.findViewById(R.id.visit_profile_profession);
        userProfileProfession.setText(rProfesssion);

        userProfileAcademicLevel = view.findViewById(R.id.visit_profile_academic_level);
        userProfileAcademicLevel.setText(rAcademicL);

        userProfileMatrimonialStatus = view.findViewById(R.id.visit_profile_matrimonial_status);
        userProfileMatrimonialStatus.setText(rMatrimonialS);

        userProfileHobby1 = view.findViewById(R.id.visit_profile_hobby_1);
        userProfileHobby1.setText(rHobby1);

        userProfileHobby2 = view.findViewById(R.id.visit_profile_hobby_2);
        userProfileHobby2.setText(rHobby2);

        userProfileHobby3 = view.findViewById(R.id.visit_profile_hobby_3);
        userProfileHobby3.setText(rHobby3);

        tvPositif = view.findViewById(R.id.visit_profile_col);
        // The four trait values are shown as percentages: "85" becomes "85%".
        tvPositif.setText(rPositif+"%");

        tvSocial = view.findViewById(R.id.visit_profile_fleg);
        tvSocial.setText(rSocial+"%");

        tvCompatissant = view.findViewById(R.id.visit_profile_mel);
        tvCompatissant.setText(rCompatissant+"%");

        tvTolerant = view.findViewById(R.id.visit_profile_san);
        tvTolerant.setText(rTolerant+"%");

        tvReligion = view.findViewById(R.id.visit_profile_religion);
        tvReligion.setText(rReligion);

        tvResidence= view.findViewById(R.id.visit_profile_residence);
        tvResidence.setText(rResidence);

        SendMessageRequestButton=view.findViewById(R.id.send_message_request_button);

        SignalToAdminButton=view.findViewById(R.id.id_signal_user_to_admin_button);

        BlockUserButton=view.findViewById(R.id.id_block_user_button);

        unfreezeUserButton=view.findViewById(R.id.id_unfreeze_user_button);

        ImageButton idCamButton=view.findViewById(R.id.id_cam_button);

        myBlockRegistration = mBlackLRef.document(receiverUserID).addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot value, @Nullable FirebaseFirestoreException error) {
                if(value!=null && value.exists()){
                    b_listBoolean=true;
                    b_listBoolean2=true;
                    SendMessageRequestButton.setVisibility(View.INVISIBLE);
                    BlockUserButton.setVisibility(View.INVISIBLE);
                    unfreezeUserButton.setVisibility(View.VISIBLE);
                }else{
                    b_listBoolean=false;
                    b_listBoolean2=false;
                    SendMessageRequestButton.setVisibility(View.VISIBLE);
                    BlockUserButton.setVisibility(View.VISIBLE);
                    unfreezeUserButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Keeps its own flag, so that sending is refused while they block me, whatever my own
        // block list says.
        userBlockRegistration = uBlackLRef.document(currentUserID).addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot value, @Nullable FirebaseFirestoreException error) {
                // Exists only while the visited user blocks me. It changes only the flag, never
                // the buttons, so the send button stays visible and the click handler refuses
                // instead.
                if(value!=null && value.exists()){
                    blockedByUser=true;
                }else{
                    blockedByUser=false;
                }
            }
        });

        // Both flags are checked at click time, so whatever the listeners last delivered decides
        // the outcome.
        SendMessageRequestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refused while I block them or they block me.
                if(b_listBoolean || blockedByUser){
                    Toast.makeText(getContext(),"Vos messages vers cet utilisateur sont bloqués.",Toast.LENGTH_SHORT).show();
                }else{
                    SendToChat();
                }
            }
        });

        // Sets the starting button state from the flag. The listener above replaces it once its
        // first snapshot arrives.
        if(b_listBoolean2){
            SendMessageRequestButton.setVisibility(View.INVISIBLE);
            BlockUserButton.setVisibility(View.INVISIBLE);
            unfreezeUserButton.setVisibility(View.VISIBLE);
        }else{
            SendMessageRequestButton.setVisibility(View.VISIBLE);
            BlockUserButton.setVisibility(View.VISIBLE);
            unfreezeUserButton.setVisibility(View.INVISIBLE);
        }

        // Blocking writes the entry that the first listener watches.
        BlockUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateBlackListUserInfo();
            }
        });

        // Unblocking deletes the entry that the first listener watches.
        unfreezeUserButton.setOnClickListener(view1 -> {
            unfreezeUser();
        });

        SignalToAdminButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendToReportUser();
            }
        });

        return view;
    }


    /**
     * Opens the conversation with the visited user. The screen receives their uid, name and image.
     */
    private void SendToChat(){
        ProfileFragmentDirections.ActionProfileFragmentToConversationFragment action = ProfileFragmentDirections.actionProfileFragmentToConversationFragment();
        action.setProfileFragUid(receiverUserID);
        action.setName(rName);
        action.setImage(rImage);
        try {
            navController.navigate(action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a snapshot of the visited user's profile, taken from the navigation arguments, under
     * my BlackList with their uid as the document id. A server timestamp records when the block
     * was made. set replaces any earlier entry, so blocking twice leaves one document.
     */
    private void UpdateBlackListUserInfo(){
        Map<String, Object> usersMap = new HashMap<>();
        usersMap.put("name", args.getUserName());
        usersMap.put("image", args.getUserImage());
        usersMap.put("timeStamp", FieldValue.serverTimestamp());
        usersMap.put("birthDate", args.getBirthDate());
        usersMap.put("nationality", args.getNationality());
        usersMap.put("uid", receiverUserID);
        usersMap.put("status", args.getStatus());
        usersMap.put("gender", args.getGender());
        usersMap.put("residence", args.getResidence());
        usersMap.put("profession", args.getProfession());
        usersMap.put("academicLevel", args.getAcademicLevel());
        usersMap.put("matrimonialStatus", args.getMatrimonialStatus());
        usersMap.put("hobby1", args.getHobby1());
        usersMap.put("hobby2", args.getHobby2());
        usersMap.put("hobby3", args.getHobby3());
        usersMap.put("age", args.getAge());
        usersMap.put("height", args.getHeight());
        usersMap.put("weight", args.getWeight());
        usersMap.put("religion", args.getReligion());
        usersMap.put("positif", args.getPositif());
        usersMap.put("social", args.getSocial());
        usersMap.put("compatissant", args.getCompatissant());
        usersMap.put("tolerant", args.getTolerant());

        DocumentReference mRef= mBlackLRef.document(receiverUserID);
        // The write's result is not observed. The flags and buttons below change straight away and
        // do not wait for it.
        mRef.set(usersMap);

        // Setting b_listBoolean here makes a send tap refused at once, before the snapshot
        // listener confirms the new document.
        b_listBoolean=true;
        b_listBoolean2=true;

        SendMessageRequestButton.setVisibility(View.INVISIBLE);
        BlockUserButton.setVisibility(View.INVISIBLE);
        unfreezeUserButton.setVisibility(View.VISIBLE);

    }

    /**
     * Deleting the entry makes the first listener take its else branch, which yields the same
     * state set here. blockedByUser is untouched, so sending stays refused while the visited user
     * still blocks me.
     */
    private void unfreezeUser(){
        DocumentReference dRef= mBlackLRef.document(receiverUserID);
        dRef.delete();
        b_listBoolean=false;
        b_listBoolean2=false;

        SendMessageRequestButton.setVisibility(View.VISIBLE);
        BlockUserButton.setVisibility(View.VISIBLE);
        unfreezeUserButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens the contact-admin screen with the reported user's main details. The religion argument
     * is passed as the community, and the uid comes straight from the arguments.
     */
    private void SendToReportUser(){
        ProfileFragmentDirections.ActionProfileFragmentToContactAdminFragment action = ProfileFragmentDirections.actionProfileFragmentToContactAdminFragment();
        action.setName(rName);
        action.setImage(rImage);
        action.setAge(args.getAge());
        action.setHeight(args.getHeight());
        action.setWeight(args.getWeight());
        action.setCommunity(args.getReligion());
        action.setNationality(args.getNationality());
        action.setResidence(args.getResidence());
        action.setProfession(args.getProfession());
        action.setUserID(args.getVisitUserId());
        try {
            navController.navigate(action);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing both registrations stops their callbacks from touching buttons that belong to a
        // destroyed view. A new view registers fresh listeners in onCreateView.
        myBlockRegistration.remove();
        userBlockRegistration.remove();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getActivity() !=null) {
            // The cast throws ClassCastException if the host is not MainActivity. The bottom
            // navigation is hidden while this screen is shown, and nothing here makes it visible
            // again.
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.bottomNavigationView.setVisibility(View.GONE);

        }

    }
}
