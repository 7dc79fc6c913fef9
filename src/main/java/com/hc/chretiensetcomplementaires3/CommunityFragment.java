/*
 * Shows a live list of community members of the opposite gender to the signed-in user, read from a
 * Firestore collection named after that gender and ordered by registration time. onCreateView sets
 * up the toolbar, a reversed list layout and a search field that opens the search screen, then
 * calls CheckGender. CheckGender takes the user's gender from MainActivity's cached infos or, when
 * that is null, from the user's UserCard document; either path builds the query and calls
 * usersList. usersList creates an adapter that fills each row with photo, name, nationality,
 * residence, religion, computed age and presence, and opens the profile screen with that row's
 * data on tap. The adapter listens from its creation until onDestroyView.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.hc.chretiensetcomplementaires3.Models.MyInfos;
import com.hc.chretiensetcomplementaires3.Models.UserInfos;
import com.hc.chretiensetcomplementaires3.Models.UserModelInfos;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class CommunityFragment extends Fragment {
    private RecyclerView myContactsList;
    private String currentUserID;
    /**
     * Gender whose members are listed, always the opposite of the user's own: "Homme" maps to
     * "Femme" and "Femme" to "Homme".
     */
    private String userGender;
    private String myGender;
    private String UserGender;
    /**
     * Built only once the gender is known, so it stays null until one of CheckGender's paths
     * succeeds.
     */
    private Query query;
    FirebaseFirestore db;
    CollectionReference allUserRef;
    private MyInfos myInfos;
    TextView SearchBar;
    Boolean genderCheck = false;
    Boolean isFemale = true;
    NavController navController;
    /**
     * Stays null when no gender could be resolved, which is why onDestroyView checks it before
     * stopping.
     */
    private FirestoreRecyclerAdapter<UserInfos, ContactsViewHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_contacts, container, false);
        // The NavController belongs to the activity's host with id fragment, so both the search
        // field and row taps navigate through it rather than through this fragment's own view.
        navController= Navigation.findNavController(requireActivity(),R.id.fragment);

        Toolbar mToolbar = fragmentView.findViewById(R.id.main_page_toolbar);
        AppCompatActivity activity=(AppCompatActivity) requireActivity();
        activity.setSupportActionBar(mToolbar);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setTitle("Chrétien Complémentaire");

        db = FirebaseFirestore.getInstance();
        // A signed-in user is required here; the uid keys the UserCard lookup used when the gender
        // is not cached.
        currentUserID= FirebaseAuth.getInstance().getCurrentUser().getUid();
        myInfos =((MainActivity)requireActivity()).myInfos;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // With reverse layout, item 0 sits at the bottom, so the query's last document, the one
        // with the highest registrationTimeStamp, appears at the top.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);

        myContactsList = fragmentView.findViewById(R.id.contacts_list);
        myContactsList.setLayoutManager(linearLayoutManager);

        SearchBar=fragmentView.findViewById(R.id.search_edit_text);
        SearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigate(R.id.action_contactsFragment_to_searchBarFragment);
            }
        });

        // Runs last because usersList may call setAdapter on myContactsList synchronously, so the
        // list and its layout manager must already exist.
        CheckGender();

        return  fragmentView;
    }



    /**
     * Two paths end in usersList: a synchronous one when MainActivity already holds the gender,
     * and an asynchronous Firestore read of UserCard otherwise. If the document read fails, the
     * document is missing or its gender is empty, nothing is built and the list stays empty.
     */
    private void CheckGender() {
        if (((MainActivity)requireActivity()).myInfos.getGender() !=null){
            // myInfos is the same object read from MainActivity in onCreateView, so this reads the
            // value just null-checked.
            myGender=myInfos.getGender();
            if(myGender.equals("Homme")){
                allUserRef =db.collection("Femme");
                userGender = "Femme";
                allUserRef =db.collection("Femme");
            }else if(myGender.equals("Femme")){
                allUserRef =db.collection("Femme");
                userGender = "Homme";
                allUserRef =db.collection("Homme");

            }

            // Firestore orderBy is ascending and leaves out documents that lack the
            // registrationTimeStamp field, so members without it never show up.
            query = allUserRef.orderBy("registrationTimeStamp");
            usersList();
        }else {
            // Gender not known locally yet: read it from the user's card
            db.collection("UserCard").document(currentUserID).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    // Only a successful read of an existing document with a non-empty gender leads
                    // to a query; each other outcome returns silently.
                    if (task.isSuccessful()){
                        DocumentSnapshot documentSnapshot = task.getResult();

                        if(documentSnapshot.exists()){
                            String gender = documentSnapshot.getString("gender");
                            if (!TextUtils.isEmpty(gender)){
                                if(gender.equals("Homme")) {
                                    userGender = "Femme";
                                    allUserRef =db.collection(userGender);
                                }else if (gender.equals("Femme")) {
                                    userGender = "Homme";
                                    allUserRef = db.collection(userGender);
                                }
                                query = allUserRef.orderBy("registrationTimeStamp");
                                usersList();
                            }
                        }

                    }
                }
            });
        }
    }

    private void usersList() {

        FirestoreRecyclerOptions<UserInfos> options = new FirestoreRecyclerOptions.Builder<UserInfos>()
                .setQuery(query, UserInfos.class)
                .build();
        // Each document of the query is converted to UserInfos, and a change in the collection
        // triggers a rebind of the affected rows.
        adapter = new FirestoreRecyclerAdapter<UserInfos, ContactsViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull final ContactsViewHolder contactsViewHolder, int position, @NonNull UserInfos users) {
                DocumentSnapshot snapshot = getSnapshots().getSnapshot(position);
                final String userIDs = snapshot.getId();

                // Holds values computed for this row, chiefly the age, so the click handler can
                // pass the same age that was displayed.
                final UserModelInfos userModelInfos = new UserModelInfos();
                String ProfileImage = users.getImage();

                // profile_image is shown while the photo loads and when loading fails.
                RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(R.drawable.profile_image);
                        requestOptions.error(R.drawable.profile_image);

                // Binding may happen while the fragment is detached; the photo load is then
                // skipped and the row keeps whatever image it had.
                if (getActivity() != null) {
                    Glide.with(getActivity()).load(ProfileImage).apply(requestOptions).into(contactsViewHolder.profileImage);
                }
                userModelInfos.setImage(ProfileImage);

                String CurrentUserName = users.getName();
                contactsViewHolder.userName.setText(CurrentUserName);

                String CurrentUserCountry = users.getNationality();
                contactsViewHolder.userCountry.setText(CurrentUserCountry);

                String CurrentUserResidence = users.getResidence();
                contactsViewHolder.userResidence.setText(CurrentUserResidence);

                String userCommunity = users.getReligion();
                contactsViewHolder.userCommunity.setText(userCommunity);

                String CurrentUserBirthday = users.getBirthDate();
                Date currentTime = Calendar.getInstance().getTime();
                String currentTimes = currentTime.toString();
                // Birth dates must be stored as day/month/year with slashes; any other shape
                // throws ParseException, which is caught below and leaves the age text empty.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                Calendar birthCalendar = Calendar.getInstance();
                // Cleared first because view holders are recycled and would otherwise keep the
                // previous row's age when this member has no valid birth date.
                contactsViewHolder.userAge.setText("");

                if(!TextUtils.isEmpty(CurrentUserBirthday)){

                    try {
                        birthCalendar.setTime(Objects.requireNonNull(sdf.parse(CurrentUserBirthday)));


                        Calendar today = Calendar.getInstance();
                        int yearOfUser = today.get(Calendar.YEAR);
                        int yearOfAge = birthCalendar.get(Calendar.YEAR);

                        int monthOfUser = today.get(Calendar.MONTH);
                        int monthOfAge = birthCalendar.get(Calendar.MONTH );

                        // Starts from the plain difference of years and then subtracts one if the
                        // birthday is still ahead this year. Example: born 15/08/1990, checked on
                        // 10 August 2024 gives 34 here, then equal months and day 15 greater than
                        // 10 give 33.
                        String ageCalculated = String.valueOf(yearOfUser - yearOfAge);
                        contactsViewHolder.userAge.setText(ageCalculated + " ans");
                        userModelInfos.setAge(ageCalculated + " ans");

                        // Birthday not reached yet this year: one year less
                        if(monthOfAge > monthOfUser){
                            ageCalculated = String.valueOf(yearOfUser - yearOfAge - 1);
                            contactsViewHolder.userAge.setText(ageCalculated + " ans");
                            userModelInfos.setAge(ageCalculated + " ans");
                        }else if (monthOfAge == monthOfUser){
                            int dayOfUser = today.get(Calendar.DAY_OF_MONTH);
                            int dayOfAge = birthCalendar.get(Calendar.DAY_OF_MONTH);
                            if(dayOfAge > dayOfUser){
                                ageCalculated = String.valueOf(yearOfUser - yearOfAge - 1);
                                contactsViewHolder.userAge.setText(ageCalculated + " ans");
                                userModelInfos.setAge(ageCalculated + " ans");

                            }
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // When the connected flag is null, the status text stays empty and the online icon
                // hidden for this row.
                Boolean ResultConnected = users.getConnected();
                // Reset before the checks so a recycled row showing an online member does not keep
                // that state.
                contactsViewHolder.onlineIcon.setVisibility(View.INVISIBLE);
                contactsViewHolder.userStatus.setText("");

                if (ResultConnected != null) {

                    if (ResultConnected) {
                        contactsViewHolder.onlineIcon.setVisibility(View.VISIBLE);

                        contactsViewHolder.userStatus.setText("Connecté(e)");

                    } else {

                        // For a user who is offline, the "Vu le" text appears only if a
                        // last-connection timestamp exists. Otherwise the status text stays empty.
                        Timestamp timestamp = users.getLastCoStamp();

                        if (timestamp != null) {

                            Date lastCoDate = timestamp.toDate();
                            // Gives hour:minute, a dash, then day, abbreviated French month name
                            // and four-digit year.
                            String formattedDate = new SimpleDateFormat("HH:mm '-' dd MMM yyyy", Locale.FRANCE).format(lastCoDate);

                            contactsViewHolder.userStatus.setText("Vu le: " + formattedDate);
                            contactsViewHolder.onlineIcon.setVisibility(View.INVISIBLE);
                        }

                    }
                }

                // Passes the row's fields through the generated navigation action to the profile
                // screen; age comes from userModelInfos, so it matches the text shown and stays at
                // that object's default if the birth date was missing or unparsable.
                contactsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        CommunityFragmentDirections.ActionContactsFragmentToProfileFragment action = CommunityFragmentDirections.actionContactsFragmentToProfileFragment();
                        action.setVisitUserId(users.getUid());
                        action.setUserImage(users.getImage());
                        action.setUserName(users.getName());
                        action.setGender(users.getGender());
                        action.setAge(userModelInfos.getAge());
                        action.setHeight(users.getHeight());
                        action.setWeight(users.getWeight());
                        action.setStatus(users.getStatus());
                        action.setNationality(users.getNationality());
                        action.setResidence(users.getResidence());
                        action.setReligion(users.getReligion());
                        action.setProfession(users.getProfession());
                        action.setAcademicLevel(users.getAcademicLevel());
                        action.setMatrimonialStatus(users.getMatrimonialStatus());
                        action.setHobby1(users.getHobby1());
                        action.setHobby2(users.getHobby2());
                        action.setHobby3(users.getHobby3());
                        action.setPositif(users.getPositif());
                        action.setSocial(users.getSocial());
                        action.setCompatissant(users.getCompatissant());
                        action.setTolerant(users.getTolerant());
                        action.setBirthDate(users.getBirthDate());

                        navController.navigate(action);
                    }

                });
            }

            @NonNull
            @Override
            public ContactsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

                // attachToRoot is false because the RecyclerView attaches the row itself; the
                // parent is passed only so the layout parameters apply.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_list_items, viewGroup, false);
                ContactsViewHolder viewHolder = new ContactsViewHolder(view);

                return viewHolder;
            }
        };

        // setAdapter comes before listening so the first snapshot results render straight into
        // this list.
        myContactsList.setAdapter(adapter);
        // The adapter shows nothing until startListening is called. From then on it keeps
        // receiving live changes from the query, until onDestroyView stops it.
        adapter.startListening();
    }

    /**
     * Stops the Firestore listener together with the view, since the adapter binds into views that
     * are gone after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.stopListening();
        }
    }

    /**
     * Looks up each row's views once at creation so onBindViewHolder only sets their content.
     */
    public static class ContactsViewHolder extends RecyclerView.ViewHolder {

        TextView userName,userResidence,unreadMessages,userAge,userCountry,userCommunity,userStatus;
        CircleImageView profileImage;
        ImageView onlineIcon;

        public ContactsViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.user_profile_name);
            userResidence=itemView.findViewById(R.id.user_residence);
            profileImage = itemView.findViewById(R.id.user_profile_image);
            onlineIcon = itemView.findViewById(R.id.user_online_status);
            // The unread-message counter is hidden for every row and no binding code here makes it
            // visible again.
            unreadMessages=itemView.findViewById(R.id.user_number_um); unreadMessages.setVisibility(View.INVISIBLE);
            userAge=itemView.findViewById(R.id.u_display_age);
            userCountry=itemView.findViewById(R.id.u_display_country);
            userCommunity = itemView.findViewById(R.id.user_community);
            userStatus=itemView.findViewById(R.id.id_presence_status);
        }

    }

    /**
     * Makes MainActivity's bottom navigation visible each time this screen starts; the null check
     * skips this when the fragment is not attached.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (getActivity() != null) {
            ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
