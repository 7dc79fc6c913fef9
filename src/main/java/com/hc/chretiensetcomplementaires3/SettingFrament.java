/*
 * Shows and edits the signed-in user's own profile. onCreateView copies the profile cached on the
 * hosting MainActivity into string fields and fills the views from them. When that cache has no
 * name, it reads the UserCard document from Firestore to fill them again. The status editor merges
 * the new status into UserCard/{uid} and into the collection named after the gender. Log-out first
 * marks the user offline in those same two documents and only then signs out. The other buttons
 * only navigate. onCreateView must run before any listener fires, because it sets navController,
 * db, mAuth, myInfos and every view reference.
 */
package com.hc.chretiensetcomplementaires3;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.FirebaseMessaging;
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

public class SettingFrament extends Fragment {

    /**
     * Comes from the activity's nav host R.id.fragment rather than from this fragment's view, so
     * it can be looked up before the view is returned.
     */
    private NavController navController;
    /**
     * Input box whose text UpdateSettings stores as the new status; the status that is displayed
     * lives in userProfileStatus.
     */
    private EditText userStatus;
    TextView tvPoids, tvTaille;
    /**
     * A copy of the profile: onCreateView fills it from myInfos, and CheckmyInfos overwrites it
     * from the UserCard document. Both setMyInfos and the read callback render it. Gender also
     * names the Firestore collection used by UpdateSettings. CheckmyInfos never sets the age
     * field; it only updates myInfos.
     */
    private String name,image,status,matriminialStatus,academicLevel, residence,
            heigth,weigth, perso_positif, perso_social,perso_compatissant, perso_tolerant,
            Gender, hobby_1,hobby_2,hobby_3, profession,age,nationality,community,birthDate;
    ImageView userProfileImage;
    /**
     * The four percentage views pair with differently named fields: tvColerique shows
     * perso_positif, tvFlegmatique perso_social, tvMelancolique perso_compatissant and tvSanguin
     * perso_tolerant.
     */
    TextView userProfileName, userProfileStatus,userProfileage,
            userProfileNationality,userProfileProfession,userProfileAcademicLevel,
            userProfileMatrimonialStatus,userProfileHobby1,userProfileHobby2,userProfileHobby3,
            tvColerique,tvMelancolique,tvSanguin,tvFlegmatique, tvReligion, tvResidence;
    private FirebaseAuth mAuth;
    FirebaseFirestore db;
    /**
     * Set only if a user is signed in when the view is created; UpdateSettings uses it as the
     * document ID.
     */
    private String currentUserID;
    /**
     * The same object the activity holds, so setAge and setStatus here change what the activity
     * sees too.
     */
    private MyInfos myInfos;
    Button log_out_button;
    private MainActivity mainActivity;
    /**
     * Boxed and null until the UserCard read in CheckmyInfos sets it.
     */
    Boolean genderIsMale;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_setting_frament, container, false);

        navController = Navigation.findNavController(requireActivity(), R.id.fragment);
        mAuth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();
        FirebaseUser user = mAuth.getCurrentUser();
        // Assumes the host activity is MainActivity; any other host would throw ClassCastException
        // here.
        myInfos = ((MainActivity) requireActivity()).myInfos;

        mainActivity = new MainActivity();

        // Values are copied once, so later changes to myInfos made elsewhere show up here only
        // when the view is created again.
        image = myInfos.getImage();
        name = myInfos.getName();
        Gender = myInfos.getGender();
        age = myInfos.getAge();
        heigth = myInfos.getHeight();
        weigth = myInfos.getWeight();
        status = myInfos.getStatus();
        nationality = myInfos.getNationality();
        residence = myInfos.getResidence();
        community = myInfos.getCommunity();
        profession = myInfos.getProfession();
        academicLevel = myInfos.getAcademicLevel();
        matriminialStatus = myInfos.getMatrimonialStatus();
        hobby_1 = myInfos.getHobby_1();
        hobby_2 = myInfos.getHobby_2();
        hobby_3 = myInfos.getHobby_3();
        perso_positif = myInfos.getPerso_positif();
        perso_social = myInfos.getPerso_social();
        perso_compatissant = myInfos.getPerso_compatissant();
        perso_tolerant = myInfos.getPerso_tolerant();
        birthDate = myInfos.getBirthDate();

        // Without a signed-in user, currentUserID stays null.
        if(user!=null){
            currentUserID = mAuth.getCurrentUser().getUid();
        }

        userStatus = v.findViewById(R.id.set_my_profile_status);

        userProfileImage = v.findViewById(R.id.id_profile);
        userProfileName = v.findViewById(R.id.id_name_tv);
        userProfileStatus = v.findViewById(R.id.my_profile_status);
        userProfileage = v.findViewById(R.id.my_user_age);
        userProfileNationality = v.findViewById(R.id.visit_profile_nationality);
        userProfileProfession = v.findViewById(R.id.my_profile_profession);
        userProfileAcademicLevel = v.findViewById(R.id.my_profile_academic_level);
        userProfileMatrimonialStatus = v.findViewById(R.id.my_profile_matrimonial_status);
        userProfileHobby1 = v.findViewById(R.id.my_profile_hobby_1);
        userProfileHobby2 = v.findViewById(R.id.my_profile_hobby_2);
        userProfileHobby3 = v.findViewById(R.id.my_profile_hobby_3);

        tvColerique = v.findViewById(R.id.visit_profile_col);
        tvFlegmatique = v.findViewById(R.id.visit_profile_fleg);
        tvMelancolique = v.findViewById(R.id.visit_profile_mel);
        tvSanguin = v.findViewById(R.id.visit_profile_san);

        tvTaille = v.findViewById(R.id.my_user_taille);
        tvPoids = v.findViewById(R.id.visit_userR_poids);
        tvResidence = v.findViewById(R.id.visit_profile_residence);
        tvReligion = v.findViewById(R.id.visit_profile_religion);

        Button updateButton = v.findViewById(R.id.my_update_settings_button);
        Button contactSupportButton = v.findViewById(R.id.id_contact_support);
        Button blackListButton = v.findViewById(R.id.id_black_list_button);
        ImageButton deleteInfosButton = v.findViewById(R.id.imageButton3);

        // Cached values are rendered at once. CheckmyInfos may overwrite them later,
        // asynchronously, and only when the cached name is empty.
        setMyInfos();
        CheckmyInfos();

        updateButton.setOnClickListener(view -> UpdateSettings());

        blackListButton.setOnClickListener(v1 -> navController.navigate(R.id.action_settingFrament_to_myBlackListFragment));

        log_out_button = v.findViewById(R.id.id_my_log_out_button);
        // Runs the whole offline-then-sign-out chain in setPresence.
        log_out_button.setOnClickListener(view -> setPresence());

        // handling user taped image profile
        userProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // navigate to MyProfileImageFragment
                    SettingFramentDirections.ActionSettingFramentToMyProfileImageFragment action =
                            SettingFramentDirections.actionSettingFramentToMyProfileImageFragment();
                    // Passes the cached or re-read image string as a navigation argument; it may
                    // be null.
                    action.setImage(image);
                    navController.navigate(action);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        contactSupportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendToAdmin();
            }
        });

        deleteInfosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only navigates; the deletion itself is not done here.
                navController.navigate(R.id.action_settingFrament_to_deleteInfosFragment);
            }
        });
        return v;
    }

    /**
     * Fallback for when the cached MyInfos has no name. It reads UserCard/{uid} and refreshes the
     * fields and views asynchronously. It does nothing when no user is signed in, when the read
     * fails, when the document does not exist or when the user has left the screen meanwhile.
     */
    private void CheckmyInfos(){
        // TextUtils.isEmpty treats both null and "" as empty, so a missing name also triggers the
        // read.
        if(TextUtils.isEmpty(myInfos.getName())){
            if(mAuth.getCurrentUser()!= null){
                String uid = mAuth.getCurrentUser().getUid();
                db.collection("UserCard").document(uid).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        // The isAdded check matters because the callback can arrive after the user
                        // has left. Without it, requireActivity in the Glide call below would
                        // throw.
                        if(task.isSuccessful() && isAdded()){
                            DocumentSnapshot doc =  task.getResult();
                            if(doc.exists()){
                                name = doc.getString("name");
                                image = doc.getString("image");
                                nationality = doc.getString("nationality");
                                residence = doc.getString("residence");
                                // The card's "religion" field goes into community, which
                                // tvReligion shows.
                                community = doc.getString("religion");
                                doc.getString("uid");
                                birthDate = doc.getString("birthDate");

                                if (!TextUtils.isEmpty(birthDate)) {
                                    // The pattern is day/month/year. SimpleDateFormat is lenient
                                    // by default, so an impossible day such as 31/02 rolls over
                                    // into the next month instead of failing.
                                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                    Calendar cal = Calendar.getInstance();
                                    try {
                                        // Text that does not match the pattern throws
                                        // ParseException. The age in myInfos then keeps its
                                        // earlier value.
                                        cal.setTime(Objects.requireNonNull(sdf.parse(birthDate)));
                                        Calendar today = Calendar.getInstance();

                                        int curYear = today.get(Calendar.YEAR);
                                        int dobYear = cal.get(Calendar.YEAR);

                                        int curMonth = today.get(Calendar.MONTH);
                                        int dobMonth = cal.get(Calendar.MONTH);

                                        int curDay = today.get(Calendar.DAY_OF_MONTH);
                                        int dobDay = cal.get(Calendar.DAY_OF_MONTH);

                                        // This local age shadows the field. The result goes
                                        // into myInfos, as "33 ans", which the view shows below.
                                        int age = curYear - dobYear;

                                        // Calendar.MONTH is zero-based in both values, so
                                        // comparing them is consistent. Example: born on 15 August
                                        // 1990 and today is 10 August 2024 gives 2024 - 1990 = 34.
                                        // The months are equal and 15 > 10, so the result is 33.
                                        if (dobMonth > curMonth) {
                                            // this year can't be counted!
                                            age--;
                                        } else if (dobMonth == curMonth) { // same month? check for day
                                            if (dobDay > curDay) {
                                                // this year can't be counted!
                                                age--;
                                            }
                                        }

                                        myInfos.setAge(age + " ans");
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // getString returns null for an absent field. setText(null) shows
                                // an empty view, but the concatenations below show the literal
                                // text "null", such as "null%".
                                status = doc.getString("status");

                                Gender = doc.getString("gender");

                                // genderIsMale is true only for the exact value "Homme"; a card
                                // without gender gives false.
                                if ("Homme".equals(Gender)) {
                                    genderIsMale = true;
                                } else {
                                    genderIsMale = false;
                                }

                                weigth = doc.getString("weight");
                                heigth = doc.getString("height");
                                profession = doc.getString("profession");
                                academicLevel = doc.getString("academicLevel");
                                matriminialStatus = doc.getString("matrimonialStatus");

                                hobby_1 = doc.getString("hobby1");
                                hobby_2 = doc.getString("hobby2");
                                hobby_3 = doc.getString("hobby3");

                                perso_positif = doc.getString("positif");
                                perso_social = doc.getString("social");
                                perso_compatissant = doc.getString("compatissant");
                                perso_tolerant = doc.getString("tolerant");

                                // Glide is bound to the activity, so the load is tied to the
                                // activity's lifecycle rather than to this fragment's.
                                Glide.with(requireActivity()).load(image).into(userProfileImage);
                                userProfileName.setText(name +"   ");
                                userProfileStatus.setText(status);
                                // Reads from myInfos because the computed age was stored only
                                // there. If birthDate is empty or does not parse, the earlier
                                // cached age is shown.
                                userProfileage.setText(myInfos.getAge());
                                userProfileNationality.setText(nationality);
                                userProfileProfession.setText(profession);
                                userProfileAcademicLevel.setText(academicLevel);
                                userProfileMatrimonialStatus.setText(matriminialStatus);
                                userProfileHobby1.setText(hobby_1);
                                userProfileHobby2.setText(hobby_2);
                                userProfileHobby3.setText(hobby_3);
                                tvColerique.setText(perso_positif + "%");
                                tvFlegmatique.setText(perso_social+ "%");
                                tvMelancolique.setText(perso_compatissant+ "%");
                                tvSanguin.setText(perso_tolerant+ "%");
                                tvTaille.setText(heigth+ "cm");
                                tvPoids.setText(weigth+ "kg");
                                tvResidence.setText(residence);
                                tvReligion.setText(community);
                            }
                        }

                    }
                });
            }
        }
    }

    /**
     * Logs out. First it builds the offline presence map and deletes the messaging token. On
     * success it merges the map into UserCard/{id} and into the collection named after the stored
     * gender. Sign-out and navigation to the login screen happen only after that second write
     * succeeds; when the token deletion, the read or that write fails, the button comes back so
     * that the user can try again.
     */
    private void setPresence() {
        // Hiding the button blocks repeated taps while the asynchronous chain runs. The failure
        // branches below show it again.
        log_out_button.setVisibility(View.INVISIBLE);
        String currentUserId = myInfos.getUserID();

        // The whole chain, including sign-out, runs only when the cached profile has a user ID.
        if(!TextUtils.isEmpty(currentUserId)){
            final Calendar calendar = Calendar.getInstance();
            @SuppressLint("SimpleDateFormat") final SimpleDateFormat currentDate = new SimpleDateFormat("hh:mm a");
            currentDate.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendar.setTime(Calendar.getInstance().getTime());

            // Setting the calendar's zone does not change the instant it holds. The UTC zone on
            // currentDate1 is what decides the formatted time.
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date localTime = calendar.getTime();
            // Produces 24-hour time, a literal dash, then the day, the abbreviated French month
            // name and the year, all in UTC.
            final SimpleDateFormat currentDate1 = new SimpleDateFormat("HH:mm '-' dd MMM yyyy", Locale.FRANCE);

            currentDate1.setTimeZone(TimeZone.getTimeZone("UTC"));

            final Map<String, Object> onlineStateMap = new HashMap<>();
            onlineStateMap.put("connected",false);
            onlineStateMap.put("state", "offline");
            // lastConnection is text for display. lastCoStamp is a placeholder that the Firestore
            // server replaces with its own time when it writes.
            onlineStateMap.put("lastConnection", currentDate1.format(localTime));
            onlineStateMap.put("lastCoStamp", FieldValue.serverTimestamp());

            // Deletes this installation's messaging token before anything is written. If the
            // deletion fails, the user stays signed in.
            FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(
                    new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> tokenDeletion) {
                            // If token deletion fails, a toast is shown and the button comes
                            // back; no presence write and no sign-out happen.
                            if(tokenDeletion.isSuccessful()){
                                // This write is not awaited, and its outcome does not affect
                                // whether sign-out happens.
                                db.collection("UserCard").document(currentUserId)
                                        .set(onlineStateMap, SetOptions.merge());

                                // The gender is read from the stored card rather than from the
                                // cached Gender field, so the second write goes to the collection
                                // the server knows about.
                                db.collection("UserCard").document(currentUserId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                        if(task.isSuccessful()){
                                            DocumentSnapshot doc = task.getResult();
                                            if(doc.exists()){
                                                String gender = doc.getString("gender");
                                                if(!TextUtils.isEmpty(gender)){
                                                    // The collection name is the gender value itself,
                                                    // and the document ID is the same as in UserCard.
                                                    db.collection(gender).document(currentUserId)
                                                            .set(onlineStateMap, SetOptions.merge())
                                                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                @Override
                                                                public void onComplete(@NonNull Task<Void> task) {
                                                                    // Sign-out comes only after the gendered copy has
                                                                    // been marked offline, and navigation to the phone
                                                                    // login follows it.
                                                                    if(task.isSuccessful()){
                                                                        mAuth.signOut();
                                                                        navController.navigate(R.id.action_settingFrament_to_phoneLoginFragment);
                                                                    } else {
                                                                        log_out_button.setVisibility(View.VISIBLE);
                                                                    }
                                                                }
                                                            });
                                                }
                                            }
                                        } else {
                                            log_out_button.setVisibility(View.VISIBLE);
                                        }

                                    }
                                });

                            }
                            else {
                                // On a failed task getException is set, so its message can be
                                // shown.
                                Toast.makeText(getContext(), tokenDeletion.getException().getMessage(), Toast.LENGTH_SHORT).show();
                                log_out_button.setVisibility(View.VISIBLE);
                            }
                        }
                    }
            );

        }
    }

    /**
     * Renders the fields copied in onCreateView. The image is loaded only when one is cached;
     * otherwise the layout's default picture stays. Unlike the read callback, this shows the field
     * age directly, such as "33 ans".
     */
    private void setMyInfos() {
        if (!TextUtils.isEmpty(myInfos.getImage())) {
            Glide.with(requireActivity()).load(myInfos.getImage()).into(userProfileImage);
        }
        userProfileName.setText(name +"   ");
        userProfileStatus.setText(status);
        userProfileage.setText(age);
        userProfileNationality.setText(nationality);
        userProfileProfession.setText(profession);
        userProfileAcademicLevel.setText(academicLevel);
        userProfileMatrimonialStatus.setText(matriminialStatus);
        userProfileHobby1.setText(hobby_1);
        userProfileHobby2.setText(hobby_2);
        userProfileHobby3.setText(hobby_3);
        tvColerique.setText(perso_positif+ "%");
        tvFlegmatique.setText(perso_social+ "%");
        tvMelancolique.setText(perso_compatissant+ "%");
        tvSanguin.setText(perso_tolerant+ "%");
        tvTaille.setText(heigth+ "cm");
        tvPoids.setText(weigth+ "kg");
        tvResidence.setText(residence);
        tvReligion.setText(community);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Other destinations may hide the activity's bottom bar, so it is shown again on every
        // return to this screen.
        if(getActivity() != null) {
            ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the update button. It writes only the status field and leaves the rest of the
     * profile untouched.
     */
    public void UpdateSettings() {
        String setStatus = userStatus.getText().toString();

        // With empty input, only a prompt is shown and nothing is written.
        if(TextUtils.isEmpty(setStatus)){
            Toast.makeText(getContext(), "Décrivez vous en quelques mots", Toast.LENGTH_SHORT).show();
        }
        else {
            Map<String, Object> profileMap = new HashMap<>();
            profileMap.put("status", setStatus);

            // The merge keeps the card's other fields. Neither write is awaited, so the local
            // cache and view below change whatever the outcome.
            db.collection("UserCard").document(currentUserID).set(profileMap, SetOptions.merge());

            // Same document ID, in the collection named by the gender, cached or read from the card;
            // a card without gender has no such copy.
            if (!TextUtils.isEmpty(Gender)) {
                db.collection(Gender).document(currentUserID).set(profileMap, SetOptions.merge());
            }

            // Keeping the shared myInfos in step means a recreated view, or another screen using
            // it, shows the new status.
            myInfos.setStatus(setStatus);

            userProfileStatus.setText(setStatus);
            // Empties the input box so the next edit starts blank.
            userStatus.getText().clear();
        }
    }

    /**
     * Opens a conversation with a fixed admin account instead of a profile the user picked.
     */
    private void sendToAdmin() {
        // navigate to ConversationFragment
        SettingFramentDirections.ActionSettingFramentToConversationFragment admin =
                SettingFramentDirections.actionSettingFramentToConversationFragment();
        admin.setName("Admin");
        admin.setProfileFragUid("ULrugCIoHvfW0b5b0KHTQpBSUq63");
        admin.setImage("drawable://" + R.drawable.mini_logo);
        try {
            navController.navigate(admin);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
