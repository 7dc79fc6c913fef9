/*
 * Shows the current user's blocked users, read from the BlackList subcollection under their
 * UserCard document, as a list sorted by name. onCreateView sets up the collection reference, the
 * RecyclerView and the toolbar, and onStart, which must follow it, attaches a snapshot listener to
 * that subcollection. Each non-empty snapshot builds a fresh FirestoreRecyclerAdapter over the
 * name-ordered query, and an empty one shows a toast instead. Each row shows name, nationality,
 * picture and an age worked out from the stored birth date. Tapping a row opens the profile screen
 * with that user's fields, and onStop detaches the listener and the adapter.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.hc.chretiensetcomplementaires3.Models.UserInfos;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

public class MyBlackListFragment extends Fragment {

    /**
     * Points at UserCard/{uid}/BlackList; the outer listener and every adapter query read this
     * same subcollection.
     */
    private CollectionReference myBlistref;
    private String currentUserID;
    private NavController navController;
    private RecyclerView recyclerView;
    private FirebaseFirestore db;
    /**
     * Created in each onStart and removed in onStop, so at most one outer listener is active while
     * the fragment is started.
     */
    private ListenerRegistration blackListRegistration;
    /**
     * The adapter currently attached to the RecyclerView, or null before the first non-empty
     * snapshot; each new snapshot replaces it.
     */
    private FirestoreRecyclerAdapter<UserInfos, MyViewHolder> adapterBlack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.fragment_my_black_list, container, false);

        navController = Navigation.findNavController(requireActivity(), R.id.fragment);
        // Throws a NullPointerException if no user is signed in, before any Firestore reference is
        // built.
        currentUserID = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();

        db = FirebaseFirestore.getInstance();
        myBlistref = db.collection("UserCard").document(currentUserID).collection("BlackList");

        recyclerView = view.findViewById(R.id.id_black_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // The fragment's toolbar becomes the activity's action bar, which needs the host to be an
        // AppCompatActivity.
        Toolbar toolbar = view.findViewById(R.id.id_black_list_toolbar);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setTitle("Ma Liste bloqu\u00e9e");
        (((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowHomeEnabled(true);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null){
            ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }

        // Fires on every change to the subcollection until onStop. Each non-empty snapshot stops
        // the previous adapter, then builds and starts a new one, which replaces it on the
        // RecyclerView.
        blackListRegistration = myBlistref.addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots,
                                @Nullable FirebaseFirestoreException e) {
                // Firestore hands a null snapshot, with e set, when the listen fails; the event is
                // then ignored and the list keeps its current state.
                if (queryDocumentSnapshots == null) {
                    return;
                }
                // The outer snapshot only decides between building a list and showing the empty
                // message; the rows themselves come from the adapter's own query.
                if ((queryDocumentSnapshots.size()) > 0){

                    // orderBy on name also leaves out any document that has no name field, so such
                    // an entry counts toward the size check but shows no row.
                    Query query = myBlistref.orderBy("name");

                    FirestoreRecyclerOptions<UserInfos> userInfosFirestoreRecyclerOptions = new FirestoreRecyclerOptions.Builder<UserInfos>()
                            .setQuery(query, UserInfos.class)
                            .build();

                    // Stopping the old adapter first keeps its query listener from running on
                    // after it has been replaced.
                    if (adapterBlack != null) {
                        adapterBlack.stopListening();
                    }
                    adapterBlack = new FirestoreRecyclerAdapter<UserInfos, MyViewHolder>(userInfosFirestoreRecyclerOptions) {
                        @Override
                        protected void onBindViewHolder(@NonNull final MyViewHolder holder, int position, @NonNull UserInfos model) {
                                    final String listUserId = getSnapshots().getSnapshot(position).getId();
                                    final String listUserName = model.getName();

                                    // The same drawable serves as placeholder while loading and as
                                    // fallback when the image URL is missing or fails.
                                    RequestOptions requestOptions = new RequestOptions();
                                    requestOptions.placeholder(R.drawable.profile_image);
                                    requestOptions.error(R.drawable.profile_image);

                                    holder.userName.setText(model.getName());

                                    holder.userCountry.setText(model.getNationality());

                                    // requireActivity would throw once the fragment is detached,
                                    // so the image is loaded only while an activity is present.
                                    if (getActivity() != null){
                                        Glide.with(requireActivity()).load(model.getImage()).apply(requestOptions).into(holder.profileImage);

                                    }

                            String birthDate = model.getBirthDate();

                            // Expects birthDate as day/month/year with four-digit years. A
                            // missing birthDate or a ParseException, which is only logged, leaves
                            // this row's age text, and the age handed to the profile, empty.
                            SimpleDateFormat myDateFormat = new SimpleDateFormat("dd/MM/yyyy");

                            // Calendar.MONTH is zero-based for both dates, so comparing the two
                            // month values directly is consistent.
                            Calendar birthDay = Calendar.getInstance();

                            // Holders and models are reused across rows and rebinds, so the age is
                            // cleared first; otherwise a skipped or failed parse would show
                            // another row's age.
                            holder.userAge.setText("");
                            model.setAge("");
                            try {
                                if (!TextUtils.isEmpty(birthDate)) {
                                    // parse either returns a Date or throws ParseException, which
                                    // the catch below handles.
                                    birthDay.setTime(Objects.requireNonNull(myDateFormat.parse(birthDate)));

                                    Calendar today = Calendar.getInstance();

                                    int todayY = today.get(Calendar.YEAR);
                                    int bYear = birthDay.get(Calendar.YEAR);
                                    int todayM = today.get(Calendar.MONTH);
                                    int bMonth = birthDay.get(Calendar.MONTH);

                                    // Starts from the difference in years and lowers it below when
                                    // this year's birthday is still ahead. For a birth date of
                                    // 15/03/2000 on 10 March 2024: 2024 - 2000 gives 24, the
                                    // months are equal, and 15 > 10 gives 23.
                                    int age = todayY - bYear;

                                    String ageA = String.valueOf(age);

                                    // The provisional age is written now and overwritten only when
                                    // one of the branches below lowers it.
                                    holder.userAge.setText(ageA + " ans");
                                    model.setAge(ageA);


                                    // One year less if this year's birthday has not come yet
                                    if (bMonth> todayM){
                                        age = age -1 ;
                                        ageA = String.valueOf(age);
                                        holder.userAge.setText(ageA + " ans");
                                        model.setAge(ageA);

                                    }else
                                        if (bMonth == todayM ) {

                                        // With equal months, the day of the month decides: a
                                        // birthday later in the month than today means the year is
                                        // not yet complete.
                                        int today_day = today.get(Calendar.DAY_OF_MONTH);

                                        int birthdate = birthDay.get(Calendar.DAY_OF_MONTH);
                                        if (birthdate > today_day){
                                            age = age -1 ;
                                            ageA = String.valueOf(age);
                                            holder.userAge.setText(ageA + " ans");
                                            model.setAge(ageA);


                                        }
                                    }

                                }
                            } catch (ParseException parseException) {
                                parseException.printStackTrace();
                            }

                            // The listener captures this row's model, so the age passed on is the
                            // one computed above at bind time.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Every profile field is copied from the model into the
                                    // action's arguments, so the profile screen can render without
                                    // reading Firestore again.
                                    MyBlackListFragmentDirections.ActionMyBlackListFragmentToProfileFragment action = MyBlackListFragmentDirections.actionMyBlackListFragmentToProfileFragment();
                                    action.setVisitUserId(model.getUid());
                                    action.setUserImage(model.getImage());
                                    action.setUserName(model.getName());
                                    action.setGender(model.getGender());
                                    action.setAge(model.getAge());
                                    action.setHeight(model.getHeight());
                                    action.setWeight(model.getWeight());
                                    action.setStatus(model.getStatus());
                                    action.setNationality(model.getNationality());
                                    action.setResidence(model.getResidence());
                                    action.setReligion(model.getReligion());
                                    action.setProfession(model.getProfession());
                                    action.setAcademicLevel(model.getAcademicLevel());
                                    action.setMatrimonialStatus(model.getMatrimonialStatus());
                                    action.setHobby1(model.getHobby1());
                                    action.setHobby2(model.getHobby2());
                                    action.setHobby3(model.getHobby3());
                                    action.setPositif(model.getPositif());
                                    action.setSocial(model.getSocial());
                                    action.setCompatissant(model.getCompatissant());
                                    action.setTolerant(model.getTolerant());
                                    action.setBirthDate(model.getBirthDate());
                                    // Uses the NavController found in onCreateView, which belongs
                                    // to the activity's nav host.
                                    navController.navigate(action);
                                }
                            });
                        }


                        @Override
                        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

                            // Inflating with the parent but attachToRoot false gives correct
                            // layout params while leaving attachment to the RecyclerView.
                            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.users_display_layout, viewGroup, false);
                            return new MyViewHolder(view);
                        }
                    };

                    recyclerView.setAdapter(adapterBlack);
                    // The adapter fills the list only after startListening; the next snapshot or
                    // onStop stops it.
                    adapterBlack.startListening();

                }else{
                    // An adapter built from an earlier non-empty snapshot is not removed here, so
                    // it stays attached and listening until the next rebuild or onStop.
                    Toast.makeText(getContext(), "Votre liste bloqu\u00e9e est vide", Toast.LENGTH_SHORT).show();
                }
            }

        });

    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart registers a new listener each time, so removing it here keeps listeners from
        // piling up across stop and start cycles.
        blackListRegistration.remove();
        if (adapterBlack != null) {
            adapterBlack.stopListening();
        }
    }


    /**
     * Holds the views of one users_display_layout row; onBindViewHolder fills name, country, age
     * and picture.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{

        CircleImageView profileImage;
        TextView userAge, userCountry, userStatus, userName, unreadMessages;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.user_profile_image);
            userStatus = itemView.findViewById(R.id.user_status);
            userName = itemView.findViewById(R.id.user_profile_name);
            userAge = itemView.findViewById(R.id.u_display_age);
            userCountry = itemView.findViewById(R.id.u_display_country);
            unreadMessages = itemView.findViewById(R.id.user_number_um);
            // This list shows no message counts, so the unread badge from the shared row layout is
            // hidden once, when the holder is created.
            unreadMessages.setVisibility(View.INVISIBLE);


        }
    }
}
