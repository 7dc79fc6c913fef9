/*
 * Searches the signed-in user's contacts as the user types. Each non-empty change to the text
 * field starts a Firestore snapshot listener on UserCard/{uid}/Contacts that filters the documents
 * on the client, and emptying the field stops that listener and clears the results. Eight parallel
 * lists are shared by reference with SearchMessageAdapter, so index i of every list describes the
 * same contact; they are cleared in place and refilled on each snapshot. The fragment keeps at
 * most one listener: setAdapter and the empty-text branch remove the previous one, and
 * onDestroyView removes the last. Building the view requires a signed-in user.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Objects;

public class SearchChatFragment extends Fragment {

    EditText search_edit_text;
    RecyclerView recyclerView;
    SearchMessageAdapter searchMessageAdapter;

    DatabaseReference databaseReference;
    FirebaseFirestore db;
    FirebaseUser firebaseUser;
    CollectionReference contactRef;
    private String currentUserID;

    /**
     * Parallel result lists: entry i of each one belongs to the same matching contact. The same
     * instances are handed to every SearchMessageAdapter, so clearing them here also empties what
     * the current adapter reads.
     */
    ArrayList<String> fullNameList;
    ArrayList<String> userCountryList;
    ArrayList<String> profilePicList;
    ArrayList<String> user_uidList;
    ArrayList<String> user_residenceList;
    ArrayList<String> user_ageList;
    ArrayList<String> user_communityList;
    ArrayList<Timestamp> user_lastCoList;
    /**
     * Handle of the live Contacts listener, kept so that a new search, an emptied field or the
     * view's destruction can stop it before another one starts.
     */
    private ListenerRegistration searchRegistration;

    public SearchChatFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_chat, container, false);
        search_edit_text=view.findViewById(R.id.search_edit_text);
        // Focuses the field and forces the soft keyboard open, so the user can type as soon as the
        // screen appears.
        search_edit_text.requestFocus();
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        databaseReference = FirebaseDatabase.getInstance().getReference();
        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // requireNonNull throws NullPointerException when nobody is signed in, so this view can
        // only be built for a signed-in user.
        currentUserID = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid();
        db=FirebaseFirestore.getInstance();
        // Every search reads only this user's own Contacts subcollection, keyed by the current
        // uid.
        contactRef=db.collection("UserCard").document(currentUserID).collection("Contacts");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL));

        // The lists are created once per view, before any listener can fill them, and are
        // afterwards only cleared and refilled, never replaced.
        fullNameList=new ArrayList<>();
        userCountryList=new ArrayList<>();
        profilePicList=new ArrayList<>();
        user_residenceList=new ArrayList<>();
        user_ageList=new ArrayList<>();
        user_uidList=new ArrayList<>();
        user_communityList=new ArrayList<>();
        user_lastCoList=new ArrayList<>();

        search_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even a single character, replaces the listener. Each
                // keystroke therefore triggers a fresh first snapshot and a full rebuild of the
                // results.
                if (!s.toString().isEmpty()){
                    setAdapter(s.toString());
                }else {
                    // Emptying the field stops the last search's listener and clears every list in
                    // place, so no earlier matches remain.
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

                    // Clears the rows at once; the adapter call below then reports the now empty
                    // shared lists.
                    recyclerView.removeAllViews();
                    if (searchMessageAdapter != null) {
                        // The adapter is still null when no search has run since the view was
                        // created.
                        searchMessageAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The chats tab shows the bottom navigation, which the screens opened from it may hide.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Listens to the whole Contacts collection and filters on the client. Every snapshot
     * delivered, whether the first one or a later change, rebuilds the results from scratch for
     * the given search text. It replaces the listener of the previous search text.
     */
    private void setAdapter(final String searchedString) {
        if (searchRegistration != null) {
            searchRegistration.remove();
        }
        // The listener is registered without a lifecycle owner, so it keeps running until it is
        // removed here, in the empty-text branch or in onDestroyView.
        searchRegistration = contactRef.addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                // On an error the snapshot is null, and the lists keep the previous results
                // unchanged.
                if(value != null) {
                    fullNameList.clear();
                    userCountryList.clear();
                    profilePicList.clear();
                    user_ageList.clear();
                    user_residenceList.clear();
                    user_uidList.clear();
                    user_communityList.clear();
                    user_lastCoList.clear();

                    recyclerView.removeAllViews();
                    // Counts the contacts added in this snapshot and drives the cap below.
                    int counterNumber = 0;

                    for (DocumentSnapshot snapshot : value.getDocuments()) {
                        final String name = snapshot.getString("name");
                        final String nationality = snapshot.getString("nationality");
                        final String image = snapshot.getString("image");
                        final String residence = snapshot.getString("residence");
                        final String uid = snapshot.getId();
                        final String birthDate = snapshot.getString("birthDate");
                        final String community = snapshot.getString("religion");
                        final Timestamp timestamp = snapshot.getTimestamp("lastCoStamp");

                        // Each test is a case-insensitive substring match, tried on name, then
                        // nationality, then residence, then religion. The first hit adds the
                        // contact once, so a contact that matches several fields is never
                        // duplicated. Example: searching "fr" with name "Alfred" and nationality
                        // "France" adds one entry through the name branch. A null field only skips
                        // its own test; the other values, possibly null, are still added.
                        if (name != null && name.toLowerCase().contains(searchedString.toLowerCase())) {
                            fullNameList.add(name);
                            userCountryList.add(nationality);
                            user_residenceList.add(residence);
                            profilePicList.add(image);
                            user_uidList.add(uid);
                            user_ageList.add(birthDate);
                            user_communityList.add(community);
                            user_lastCoList.add(timestamp);
                            counterNumber += 1;
                        } else if (nationality != null && nationality.toLowerCase().contains(searchedString.toLowerCase())) {
                            fullNameList.add(name);
                            userCountryList.add(nationality);
                            user_residenceList.add(residence);
                            profilePicList.add(image);
                            user_uidList.add(uid);
                            user_ageList.add(birthDate);
                            user_communityList.add(community);
                            user_lastCoList.add(timestamp);
                            counterNumber += 1;
                        } else if (residence != null && residence.toLowerCase().contains(searchedString.toLowerCase())) {
                            fullNameList.add(name);
                            userCountryList.add(nationality);
                            user_residenceList.add(residence);
                            profilePicList.add(image);
                            user_uidList.add(uid);
                            user_ageList.add(birthDate);
                            user_communityList.add(community);
                            user_lastCoList.add(timestamp);
                            counterNumber += 1;
                        }else if (community != null && community.toLowerCase().contains(searchedString.toLowerCase())) {
                            fullNameList.add(name);
                            userCountryList.add(nationality);
                            user_residenceList.add(residence);
                            profilePicList.add(image);
                            user_uidList.add(uid);
                            user_ageList.add(birthDate);
                            user_communityList.add(community);
                            user_lastCoList.add(timestamp);
                            counterNumber += 1;
                        }

                        // After 500 matches the loop ends, and later documents in the snapshot are
                        // never examined.
                        if (counterNumber == 500) {
                            break;
                        }
                    }

                    // A new adapter is built on every snapshot, wrapping the same list instances
                    // that were just refilled.
                    searchMessageAdapter = new SearchMessageAdapter(getContext(), fullNameList, userCountryList,
                            user_residenceList, profilePicList, user_uidList, user_ageList, user_communityList, user_lastCoList);
                    recyclerView.setAdapter(searchMessageAdapter);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the listener when the view goes away, so no later snapshot touches the destroyed
        // RecyclerView.
        if (searchRegistration != null) {
            searchRegistration.remove();
        }
    }

}
