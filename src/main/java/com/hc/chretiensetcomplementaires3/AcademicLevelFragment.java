/*
 * Lets a signed-in user pick an academic level from a spinner and save it. The spinner listener
 * stores the chosen label in a field. The button handler rejects the prompt entry, hides the
 * button and merges the label into the user's LoginRequest document. Only after that write
 * succeeds does it write state "5" to the user's Transition document and move to the matrimonial
 * status screen. On failure it shows the error and brings the button back. Both documents use the
 * current user's uid as their id.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AcademicLevelFragment extends Fragment implements AdapterView.OnItemSelectedListener
{
    private FirebaseFirestore db;

    private Button UpdateAcademicLevelButton ;
    private DocumentReference logRef,transiRef ;
    private String textAnswerAcademicLevel,currentUserID ;
    private NavController navController ;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_academic_level,container,false);

        navController = Navigation.findNavController(requireActivity(),R.id.fragment);

        // Throws NullPointerException when no user is signed in, so this view can only be built
        // after login.
        currentUserID = Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid() ;
        // Reuses the Firestore instance held by MainActivity; the cast fails if another activity
        // hosts this fragment.
        db = ((MainActivity)requireActivity()).db ;
        logRef = db.collection("LoginRequest").document(currentUserID);
        transiRef = db.collection("Transition").document(currentUserID);

        UpdateAcademicLevelButton = view.findViewById(R.id.update_academicLevel_button);

        Spinner spinner = view.findViewById(R.id.id_academic_level_text);
        ArrayAdapter<String> adapterCategory = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.Niveau_academique));
        adapterCategory.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapterCategory);
        spinner.setOnItemSelectedListener(this);

        UpdateAcademicLevelButton.setOnClickListener((v)->UpdateAcademicLevelSettings());

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getActivity returns null once the fragment is detached, so the bottom bar is hidden only
        // while a host exists.
        if(getActivity()!=null) {
            ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Keeps the label text, which UpdateAcademicLevelSettings compares against the prompt entry.
        textAnswerAcademicLevel= adapterView.getItemAtPosition(i).toString();


    }

    private void UpdateAcademicLevelSettings() {

        if (textAnswerAcademicLevel.equals("Niveau Académique"))
        {
            Toast.makeText(getContext(), "Veuillez définir votre niveau académique....", Toast.LENGTH_SHORT).show();
        }
        else
        {

            // Hiding the button stops a second save from starting while the write is pending; only
            // the failure branch shows it again.
            UpdateAcademicLevelButton.setVisibility(View.INVISIBLE);


            Map<String ,Object> profileMap = new HashMap<>();
            profileMap.put("academicLevel", textAnswerAcademicLevel);


           // merge writes only the academicLevel field and keeps the rest of the document; it also
           // creates the document if it does not exist.
           logRef.set(profileMap, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if(task.isSuccessful())
                    {
                        Map<String,Object> map = new HashMap<>();
                        map.put("state","5");
                        // set without merge replaces the whole Transition document with just this
                        // field. Its result is not awaited, so navigation goes ahead even if this
                        // write fails.
                        transiRef.set(map);

                        // navigate throws if the current destination has no such action, for
                        // example when the screen was left before the callback ran; the exception
                        // is only printed.
                        try {
                            navController.navigate(R.id.action_academicLevelFragment_to_matrimonialStatusFragment);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        String message = Objects.requireNonNull(task.getException()).toString();
                        Toast.makeText(getContext(),"Error: "+message,Toast.LENGTH_SHORT).show();
                        UpdateAcademicLevelButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
