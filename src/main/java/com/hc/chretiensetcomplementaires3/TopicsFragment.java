/*
 * Shows the forum's topic titles in a list that a Firestore snapshot listener keeps current. On a
 * tap, it reads the reader's saved position for that topic, then navigates to the chat screen with
 * the title, body and position. The listener is registered in onCreateView and removed in
 * onDestroyView, so the list is only fed while the view exists.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;

/**
 * The forum tab: the titles of the Topics documents (the id is the title, body a field), live. A
 * tap opens the topic at the reader's last_position in Topics/{title}/messageStatus/{me}, 0 when none.
 */
public class TopicsFragment extends Fragment {

    private ListenerRegistration topicsListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_topics, container, false);
        ListView topicsList = view.findViewById(R.id.topics_list);
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String currentUserID = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // Kept index-for-index with the adapter: the click handler finds the tapped row's document
        // by its adapter position, so both are cleared and refilled together.
        ArrayList<DocumentSnapshot> topics = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        topicsList.setAdapter(adapter);

        topicsListener = db.collection("Topics").addSnapshotListener((value, error) -> {
            // Each snapshot carries the whole collection, so the list is rebuilt from scratch; on
            // an error the value is null and the last list stays shown.
            if (value != null) {
                topics.clear();
                adapter.clear();
                for (DocumentSnapshot topic : value.getDocuments()) {
                    topics.add(topic);
                    adapter.add(topic.getId());
                }
            }
        });

        topicsList.setOnItemClickListener((parent, itemView, position, id) -> {
            DocumentSnapshot topic = topics.get(position);
            // Navigation happens only once this one-time read succeeds; a failed read leaves the
            // user on the list.
            db.collection("Topics").document(topic.getId()).collection("messageStatus").document(currentUserID).get().addOnSuccessListener(status -> {
                Long lastPosition = status.getLong("last_position");
                Bundle args = new Bundle();
                args.putString("title", topic.getId());
                // A topic with no body field passes an empty string rather than null.
                args.putString("body", topic.getString("body") != null ? topic.getString("body") : "");
                args.putLong("lastPosition", lastPosition != null ? lastPosition : 0L);
                Navigation.findNavController(requireActivity(), R.id.fragment).navigate(R.id.action_topicsFragment_to_groupChatFragment, args);
            });
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) requireActivity()).bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        topicsListener.remove();
    }
}
