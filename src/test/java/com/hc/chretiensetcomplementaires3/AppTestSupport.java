package com.hc.chretiensetcomplementaires3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.RefusingFirestore;

import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Shared steps of the tests: an empty store, a signed-in user, seeded documents, the app started. */
final class AppTestSupport {
    private AppTestSupport() {
    }

    static void reset() {
        FirebaseAuth.getInstance().signOut();
        FirebaseFirestore.getInstance().clearPersistence();
        idle();
    }

    /** Signs in through the phone API, as the sign-in screen does, with no screen. */
    static String signIn(String phoneNumber) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(auth).setPhoneNumber(phoneNumber)
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                        auth.signInWithCredential(credential);
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        throw new AssertionError(e);
                    }
                }).build());
        return auth.getCurrentUser().getUid();
    }

    /** Signs in on the sign-in screen: the number typed, its country picked, the button pressed. */
    static void signInOnScreen(MainActivity activity, String phoneNumber, String country) {
        ((EditText) activity.findViewById(R.id.phone_number_edit_text)).setText(phoneNumber);
        ((Spinner) activity.findViewById(R.id.phone_country_spinner))
                .setSelection(Arrays.asList(activity.getResources().getStringArray(R.array.Pays)).indexOf(country));
        activity.findViewById(R.id.sign_in_button).performClick();
        idle();
    }

    /** Until closed, the store that the app gets refuses writes and deletes under that path prefix ("LoginRequest/"). */
    static MockedStatic<FirebaseFirestore> refuseWrites(String pathPrefix) {
        return useStore(RefusingFirestore.refusing(pathPrefix));
    }

    /** Until closed, FirebaseFirestore.getInstance() gives the app that store. */
    static MockedStatic<FirebaseFirestore> useStore(FirebaseFirestore store) {
        MockedStatic<FirebaseFirestore> mocked = Mockito.mockStatic(FirebaseFirestore.class, Mockito.CALLS_REAL_METHODS);
        mocked.when(FirebaseFirestore::getInstance).thenReturn(store);
        return mocked;
    }

    /** The dd/MM/yyyy date that many years ago, moved by that many days. */
    static String birthDate(int yearsAgo, int daysFromToday) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, -yearsAgo);
        cal.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime());
    }

    /** Key-value pairs into a map: map("name", "Paul", "gender", "Homme"). */
    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** "UserCard/uid1" or "UserCard/uid1/Contacts/uid2" as a document reference. */
    static DocumentReference ref(String documentPath) {
        int slash = documentPath.indexOf('/');
        return FirebaseFirestore.getInstance().collection(documentPath.substring(0, slash)).document(documentPath.substring(slash + 1));
    }

    static void seed(String documentPath, Object... keyValues) {
        ref(documentPath).set(map(keyValues));
        idle();
    }

    static DocumentSnapshot doc(String documentPath) {
        com.google.android.gms.tasks.Task<DocumentSnapshot> task = ref(documentPath).get();
        idle();
        return task.getResult();
    }

    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.fragment);
    }

    /** The list laid out at once on a 1080 x 1920 screen (the paused looper draws no frame). */
    static RecyclerView list(MainActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** How many snapshot listeners the store holds now, FirebaseUI adapters' among them. */
    static int listeners() {
        try {
            Field registrations = FirebaseFirestore.class.getDeclaredField("registrations");
            registrations.setAccessible(true);
            return ((List<?>) registrations.get(FirebaseFirestore.getInstance())).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
