/*
 * Search screen that lists users of the opposite gender whose name, nationality, residence or
 * community contains the typed text, ignoring case. Each non-empty edit of the text field runs
 * setAdapter, which replaces the previous Firestore snapshot listener with one on the whole gender
 * collection and refills eight parallel result lists in memory. A new SearchAdapter is built over
 * those same list objects on every snapshot. Clearing the field removes the listener and empties
 * the lists, and onDestroyView removes the listener so that no callback reaches a destroyed view.
 */
package com.hc.chretiensetcomplementaires3;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.hc.chretiensetcomplementaires3.Models.MyInfos;

import java.util.ArrayList;
import java.util.Objects;

public class SearchBarFragment extends Fragment {

    EditText search_edit_text;
    FirebaseUser firebaseUser;
    FirebaseFirestore db;
    SearchAdapter searchAdapter;
    CollectionReference userRef;
    /**
     * Parallel result lists: index i of each one describes the same user. They are created once
     * and refilled in place, so every SearchAdapter built here shares these same objects.
     */
    ArrayList<String> fullNameList, profilePicList, userCountryList, user_uidList,
            user_residenceList, user_ageList, user_communityList;
    private String currentUserID;
    RecyclerView recyclerView;
    ArrayList<Timestamp> user_lastCoList;
    /**
     * The one active snapshot listener; it is removed before a new one is registered, so at most
     * one search listens at a time.
     */
    private ListenerRegistration searchRegistration;

    private String UserGender;


    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_bar, container, false);
        search_edit_text = view.findViewById(R.id.search_edit_text);
        // The field gets focus and the keyboard is forced open so the user can type at once.
        search_edit_text.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
        recyclerView = view.findViewById(R.id.recyclerView);

        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        // The current user's profile held by MainActivity supplies the gender that picks the
        // searched collection.
        MyInfos myInfos = ((MainActivity) requireActivity()).myInfos;

        db = FirebaseFirestore.getInstance();

        // Search among users of the opposite gender
        String userGender = myInfos.getGender();
        // For any gender value other than these two, userRef is not assigned here.
        if (userGender.equals("Homme")){
            userRef = db.collection("Femme");
        }
        else if (userGender.equals("Femme")){
            userRef = db.collection("Homme");
        }

        // requireNonNull throws if no user is signed in.
        currentUserID = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();


        // setHasFixedSize tells the RecyclerView that its own size does not depend on the
        // adapter's content.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL));

        // The lists are cleared and refilled in place rather than replaced, because adapters keep
        // references to these exact objects.
        fullNameList = new ArrayList<>();
        userCountryList = new ArrayList<>();
        profilePicList = new ArrayList<>();
        user_residenceList = new ArrayList<>();
        user_ageList = new ArrayList<>();
        user_uidList = new ArrayList<>();
        user_communityList = new ArrayList<>();
        user_lastCoList = new ArrayList<>();


        search_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every keystroke that leaves text in the field registers a new listener for the
                // full new text.
                if (!s.toString().isEmpty()){

                    setAdapter(s.toString());

                }else {

                    // The last search stops listening. The adapter holds these same lists, so
                    // clearing them empties its data too, and it is told so.
                    if (searchRegistration != null) {
                        searchRegistration.remove();
                    }
                    fullNameList.clear();
                    userCountryList.clear();
                    profilePicList.clear();
                    user_residenceList.clear();
                    user_ageList.clear();
                    user_uidList.clear();
                    user_communityList.clear();
                    user_lastCoList.clear();
                    // Also removes the row views right away, before the adapter is told its data
                    // is gone.
                    recyclerView.removeAllViews();
                    if (searchAdapter != null) {
                        searchAdapter.notifyDataSetChanged();
                    }

                }

            }

        });

        return view;
    }

    /**
     * Listens to the whole collection and filters in memory. The callback runs right away and
     * again on every change to the collection, rebuilding the results each time. It replaces the
     * listener of the previous search text.
     */
    private void setAdapter(String searchedString) {

        if (searchRegistration != null) {
            searchRegistration.remove();
        }
        // When the callback gets an error, value is null and the current results stay as they are.
        searchRegistration = userRef.addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {

                if (value != null){
                    fullNameList.clear();
                    userCountryList.clear();
                    profilePicList.clear();
                    user_ageList.clear();
                    user_residenceList.clear();
                    user_uidList.clear();
                    user_communityList.clear();
                    user_lastCoList.clear();
                    // Lists and views are emptied first so each snapshot rebuilds the results from
                    // scratch instead of adding to the previous ones.
                    recyclerView.removeAllViews();
                    // Counts matches added so far, checked against the 500 limit after each
                    // document.
                    int counter = 0;

                    // Match on name, nationality, residence or community; at most 500 results
                    for (DocumentSnapshot snapshot : value.getDocuments()) {
                        String fullName = snapshot.getString("name");
                        String userCountry = snapshot.getString("nationality");
                        String profileImage = snapshot.getString("image");
                        String userResidencePays = snapshot.getString("residence");
                        String user_uid = snapshot.getString("uid");
                        String user_age = snapshot.getString("birthDate");
                        String user_community = snapshot.getString("religion");
                        Timestamp user_lastCo = snapshot.getTimestamp("lastCoStamp");


                        // The else-if chain adds a user only once even when several fields match;
                        // for example, searching "fr" in a user named "Fred" from "France" matches
                        // the name first and the nationality is not checked.
                        if (fullName != null && fullName.toLowerCase().contains(searchedString.toLowerCase())) {
                            fullNameList.add(fullName);
                            userCountryList.add(userCountry);
                            user_residenceList.add(userResidencePays);
                            profilePicList.add(profileImage);
                            user_uidList.add(user_uid);
                            user_ageList.add(user_age);
                            user_communityList.add(user_community);
                            user_lastCoList.add(user_lastCo);
                            counter++;
                        } else if (userCountry != null && userCountry.toLowerCase().contains(searchedString.toLowerCase())) {
                            fullNameList.add(fullName);
                            userCountryList.add(userCountry);
                            user_residenceList.add(userResidencePays);
                            profilePicList.add(profileImage);
                            user_uidList.add(user_uid);
                            user_ageList.add(user_age);
                            user_communityList.add(user_community);
                            user_lastCoList.add(user_lastCo);
                            counter++;
                        } else if (userResidencePays != null && userResidencePays.toLowerCase().contains(searchedString.toLowerCase())) {
                            fullNameList.add(fullName);
                            userCountryList.add(userCountry);
                            user_residenceList.add(userResidencePays);
                            profilePicList.add(profileImage);
                            user_uidList.add(user_uid);
                            user_ageList.add(user_age);
                            user_communityList.add(user_community);
                            user_lastCoList.add(user_lastCo);
                            counter++;
                        } else if (user_community != null && user_community.toLowerCase().contains(searchedString.toLowerCase())) {
                            fullNameList.add(fullName);
                            userCountryList.add(userCountry);
                            user_residenceList.add(userResidencePays);
                            profilePicList.add(profileImage);
                            user_uidList.add(user_uid);
                            user_ageList.add(user_age);
                            user_communityList.add(user_community);
                            user_lastCoList.add(user_lastCo);
                            counter++;
                        }
                        // Once 500 users have matched, the remaining documents are not examined.
                        if (counter == 500){
                            break;
                        }
                    }

                    // A new adapter is set on every snapshot; it shares the lists filled above, so
                    // the RecyclerView shows the new results from scratch.
                    searchAdapter = new SearchAdapter(getContext(), fullNameList, userCountryList,
                            user_residenceList, profilePicList, user_uidList, user_ageList,
                            user_communityList, user_lastCoList);
                    recyclerView.setAdapter(searchAdapter);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener here stops snapshots from touching the RecyclerView after the view
        // is destroyed.
        if (searchRegistration != null) {
            searchRegistration.remove();
        }
    }

}
