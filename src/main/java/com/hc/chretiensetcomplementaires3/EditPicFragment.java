/*
 * Lets a signed-in user pick a profile image and uploads it to Firebase Storage as the user's uid
 * plus ".jpg" under "ImagePouce". It stores the image's download URL in the user's LoginRequest
 * Firestore document, then moves on to the profile-edit screen. onCreateView resolves the user's
 * document references, registers the media picker, and loads any saved image so the next button
 * can appear. A tap on the image checks READ_MEDIA_IMAGES first on Android 13 and later, or opens
 * the picker directly on older versions. The image view's tag is compared with "default" to decide
 * whether a picture exists, and the next button writes a state marker to the Transition document
 * before navigating.
 */
package com.hc.chretiensetcomplementaires3;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.util.HashMap;
import java.util.Objects;

public class EditPicFragment extends Fragment {
    private static final int GalleryPick2 = 507;
    /**
     * Set to true once a tag other than "default" is seen; nothing in this class sets it back to
     * false.
     */
    Boolean hasPicture = false;
    private static final int GalleryPick = 506;
    private static final int pic_id = 123;
    String currentPhotoPath;
    Uri photoURI;
    private static final int CAMERA_REQUEST = 100;
    private static final int READ_PIC_CODE = 10112;
    private NavController navController;
    private FirebaseFirestore db;
    private ImageView imageView;
    private Button button;
    /**
     * Both documents are keyed by the current user's uid.
     */
    private DocumentReference transitionRef, loginRequestRef;
    private FirebaseAuth mAuth;
    private String currentUserID;
    /**
     * Points at the "ImagePouce" storage folder, which holds each user's upload.
     */
    private StorageReference UserProfileImageRef;
    private ProgressDialog loadingBar;

    /**
     * Assigned in onCreateView; the permission callback and the click handler both use it, so they
     * rely on onCreateView having run first.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    /**
     * Requests the image permission and opens the picker once it is granted.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // Runs when the permission dialog returns. A grant opens the image-only picker at
                // once; a refusal only shows a message.
                if (isGranted) {
                    pickMedia.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                            .build());
                } else {
                    // Explain to the user that the permission is needed.
                    Toast.makeText(getContext(), "Veuillez accorder la permission demandée afin de continuer la création de votre profil", Toast.LENGTH_SHORT).show();
                }
            });

    public EditPicFragment() {
        // Required empty public constructor
    }


    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_edit_pic, container, false);
        // Looks up the NavController through the activity's host view with id fragment, not
        // through this fragment.
        navController = Navigation.findNavController(requireActivity(), R.id.fragment);
        // Reuses the Firestore instance held by MainActivity; the cast throws if another activity
        // hosts this fragment.
        db = ((MainActivity) Objects.requireNonNull(requireActivity())).db;
        UserProfileImageRef = FirebaseStorage.getInstance().getReference().child("ImagePouce");
        mAuth = FirebaseAuth.getInstance();
        // Requires a signed-in user: with no current user, requireNonNull throws and the screen
        // can't open.
        currentUserID = Objects.requireNonNull(mAuth.getCurrentUser()).getUid();
        loginRequestRef = db.collection("LoginRequest").document(currentUserID);
        transitionRef = db.collection("Transition").document(currentUserID);
        imageView = root.findViewById(R.id.imageView4);
        button = root.findViewById(R.id.next_settings_button);
        loadingBar = new ProgressDialog(getContext());
        // The picker passes null when the user backs out without choosing.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                // The name is fixed per user: uid "abc" gives ImagePouce/abc.jpg. Each upload
                // therefore replaces that user's earlier file.
                StorageReference filePath = UserProfileImageRef.child(currentUserID + ".jpg");
                loadingBar.setTitle("Chargement de l'image");
                loadingBar.setMessage("Image en cours de traitement, Veuillez patienter");
                loadingBar.setCanceledOnTouchOutside(false);
                loadingBar.show();
                // Order: upload the file, fetch its download URL, then merge that URL into the
                // LoginRequest document under "imagePouce". The merge keeps the document's other
                // fields.
                // A failed upload or URL lookup closes the loading dialog and says so.
                OnFailureListener failure = e -> {
                    loadingBar.dismiss();
                    Toast.makeText(getContext(), "Une erreur s'est produite..." + e.getMessage(), Toast.LENGTH_SHORT).show();
                };
                filePath.putFile(uri).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        filePath.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri downloadUri) {
                                final String downloadUrl = downloadUri.toString();
                                // The fragment may be detached by the time the upload finishes.
                                // Glide, the tag and the dialog are only touched while an activity
                                // is attached.
                                if (getActivity() != null) {
                                    Glide.with(Objects.requireNonNull(requireActivity())).load(downloadUrl).into(imageView);
                                    // The tag is what the rest of the class reads: goToEditProfile
                                    // and the visibility checks compare it with "default".
                                    imageView.setTag(downloadUrl);
                                    loadingBar.dismiss();
                                }
                                HashMap imagePouce = new HashMap();
                                imagePouce.put("imagePouce", downloadUrl);

                                // The picture was already shown above. If this write fails, only a
                                // message appears, and the picture and tag stay in place.
                                loginRequestRef.set(imagePouce, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            if (!TextUtils.isEmpty(downloadUrl)) {
                                                if (getActivity() != null) {
                                                    try {
                                                        Glide.with(Objects.requireNonNull(requireActivity())).load(downloadUrl).into(imageView);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                // Reads back the tag set above. If the fragment was
                                                // detached at that point, the tag still holds its
                                                // earlier value.
                                                String picture = (String) imageView.getTag();
                                                if (!picture.equals("default")) {
                                                    hasPicture = true;
                                                }
                                                if (hasPicture) {
                                                    button.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            // On success the button shows whatever the tag holds;
                                            // goToEditProfile checks the tag again before moving
                                            // on.
                                            button.setVisibility(View.VISIBLE);
                                        } else {
                                            String message = Objects.requireNonNull(task.getException()).getMessage();
                                            Toast.makeText(getContext(), "Une erreur s'est produite..." + message, Toast.LENGTH_SHORT).show();
                                            loadingBar.dismiss();
                                        }
                                    }
                                });
                            }
                        }).addOnFailureListener(failure);
                    }
                }).addOnFailureListener(failure);
            } else {
                // A cancelled pick leaves the current image and tag unchanged.
                loadingBar.dismiss();
            }
        });
        
        // hasPicture lives on the fragment instance, so a picture found before the view was
        // recreated shows the button right away.
        if (hasPicture) {
            button.setVisibility(View.VISIBLE);
        }
        // Requires the inflated image view to carry a tag; a null tag would throw here.
        if (!imageView.getTag().equals("default")) {
            button.setVisibility(View.VISIBLE);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
            @Override
            public void onClick(View v) {
                // The runtime check keeps checkPermission, which needs Android 13, away from older
                // devices, where the picker opens without asking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    checkPermission();
                } else {
                    pickMedia.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                            .build());
                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToEditProfile();
            }
        });

        // Runs last, once the views and listeners exist. Its result arrives asynchronously and may
        // update the image and button later.
        RetrieveUserInfo();

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides MainActivity's bottom navigation while this screen is showing; nothing in this
        // class shows it again.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }
    }

    private void goToEditProfile() {
        String picture = imageView.getTag().toString();
        if (!picture.equals("default")) {
            HashMap state = new HashMap();
            // State "001" is merged into the Transition document, and navigation waits until
            // that write succeeds.
            state.put("state", "001");
            transitionRef.set(state, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    // If the write fails, the user stays on this screen with no message.
                    if (task.isSuccessful()) {
                        // navigate throws when the current destination has no such action; the
                        // exception is only printed.
                        try {
                            navController.navigate(R.id.action_editPicFragment_to_editProfileFragment);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            Toast.makeText(getContext(), "Veuillez ajouter une image de profil comme indiqué", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the saved imagePouce URL, if any, into the view and tag, and reveals the button. A
     * failed read, a missing document or an empty field changes nothing.
     */
    private void RetrieveUserInfo() {
        try {
            loginRequestRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        DocumentSnapshot snapshot = task.getResult();
                        if (snapshot.exists()) {
                            String image = snapshot.getString("imagePouce");
                            if (!TextUtils.isEmpty(image)) {
                                if (getActivity() != null) {
                                    try {
                                        Glide.with(Objects.requireNonNull(requireActivity())).load(image).into(imageView);
                                        // setTag is skipped when the Glide call throws, so the tag
                                        // keeps its earlier value.
                                        imageView.setTag(image);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                String picture = (String) imageView.getTag();

                                if (!picture.equals("default")) {
                                    hasPicture = true;
                                }
                                if (hasPicture) {
                                    button.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // The catch only covers errors raised while starting the read. Failures of the read
            // itself arrive in the task, and the listener ignores them.
            Toast.makeText(getContext(), "" + e.toString(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    // Function to check and request permission
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void checkPermission() {
        // If the permission is already granted, the picker opens directly. Otherwise the request
        // launcher asks first and opens the picker on a grant.
        if (ContextCompat.checkSelfPermission(
                getContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
            pickMedia.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        } else {
            // Using the new ActivityResult API
            requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
        }
    }

    private void requestReadPicPermission() {
        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_MEDIA_IMAGES}, READ_PIC_CODE);
    }

}
