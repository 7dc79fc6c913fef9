/*
 * Adapts the search results to rows, reading row i from eight parallel lists that the fragment
 * passes in and keeps mutating, so getItemCount and each bind see the current contents. A bind
 * shows the name, nationality, residence, religion and photo (through Glide), plus an age computed
 * from a dd/MM/yyyy birth date. Rows not named "Admin" also show the last connection and fetch the
 * contact's full UserCard document into a UserInfos; its values are passed to the profile screen
 * when the row is clicked. The "Admin" row shows placeholders and the logo and opens a
 * conversation instead. The row's tag holds the uid, so a late fetch can tell whether its row has
 * been recycled.
 */
package com.hc.chretiensetcomplementaires3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hc.chretiensetcomplementaires3.Models.UserInfos;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class SearchMessageAdapter extends RecyclerView.Adapter<SearchMessageAdapter.SearchViewHolder>{
    /**
     * Used for inflating rows and for Glide. It may be null, in which case the image loads are
     * skipped.
     */
    Context context;
    /**
     * The lists are held by reference and read by position; the fragment always adds to all eight
     * together, so they stay the same length.
     */
    ArrayList<String> fullNameList;
    ArrayList<String> userCountryList;
    ArrayList<String> profilePicList;
    ArrayList<String> user_uidList;
    ArrayList<String> user_residenceList;
    ArrayList<String> user_ageList;
    ArrayList<String> user_communityList;
    ArrayList<Timestamp> user_lastCoList;

    CollectionReference userInfoRef;
    private FirebaseFirestore db;
    private FirebaseAuth mAuth;

    private String currentUserID;

    public SearchMessageAdapter(Context context, ArrayList<String> fullNameList, ArrayList<String> userCountryList, ArrayList<String> user_residenceList, ArrayList<String> profilePicList, ArrayList<String> user_uidList, ArrayList<String> user_ageList, ArrayList<String> user_communityList, ArrayList<Timestamp> user_lastCo) {
        this.context = context;
        this.fullNameList = fullNameList;
        this.userCountryList = userCountryList;
        this.profilePicList = profilePicList;
        this.user_uidList = user_uidList;
        this.user_residenceList = user_residenceList;
        this.user_ageList = user_ageList;
        this.user_communityList = user_communityList;
        this.user_lastCoList = user_lastCo;
    }

    /**
     * Caches the row's views. The online-status indicator is hidden on every row this holder
     * creates.
     */
    static class SearchViewHolder extends RecyclerView.ViewHolder {
        ImageView profileImage;
        TextView full_name;
        TextView user_country;
        TextView user_pays_residence;
        ImageView userOnlineStatus;
        TextView user_age;
        TextView user_community;
        TextView lastSeen;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.user_profile_image);
            full_name = itemView.findViewById(R.id.user_profile_name);
            user_country = itemView.findViewById(R.id.u_display_country);
            userOnlineStatus=itemView.findViewById(R.id.user_online_status);
            userOnlineStatus.setVisibility(View.INVISIBLE);
            user_age=itemView.findViewById(R.id.u_display_age);
            user_pays_residence=itemView.findViewById(R.id.user_residence);
            user_community=itemView.findViewById(R.id.user_community);
            lastSeen = itemView.findViewById(R.id.id_presence_status);
        }
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.search_list_items, parent, false);
        return new SearchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchViewHolder holder, int position) {
        final String birthDate = user_ageList.get(position);
        // Age rule: start from the difference in years and subtract one if this year's birthday is
        // still ahead. Example: born on the 15th of the current month with today the 10th gives
        // the same month, day 15 > 10, so a year difference of 25 becomes 24.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        final Calendar birthCal = Calendar.getInstance();

        // Cleared first, so a recycled row never keeps the previous contact's age.
        holder.user_age.setText("");
        try {
            // A null or empty birth date skips the age entirely. A parse failure is caught and
            // logged, leaving the age text empty.
            if(!TextUtils.isEmpty(birthDate)) {
                birthCal.setTime(Objects.requireNonNull(dateFormat.parse(birthDate)));
                Calendar today = Calendar.getInstance();
                int userYear = today.get(Calendar.YEAR);
                int yearBirth = birthCal.get(Calendar.YEAR);
                int userMonth = today.get(Calendar.MONTH);
                int monthBirth = birthCal.get(Calendar.MONTH);
                // Calendar.MONTH is zero-based for both values, which leaves the comparison below
                // unaffected.
                String age = String.valueOf(userYear - yearBirth);
                holder.user_age.setText("/ "+age+ " ans");
                if (monthBirth > userMonth) {
                    holder.user_age.setText("/ "+ (userYear - yearBirth - 1) + " ans");
                } else if(monthBirth == userMonth) {
                    int userDay = today.get(Calendar.DAY_OF_MONTH);
                    int dayBirth = birthCal.get(Calendar.DAY_OF_MONTH);
                    if(dayBirth > userDay) {
                        holder.user_age.setText("/ "+ (userYear - yearBirth - 1) + " ans");
                    }}}
        } catch (ParseException e){
            e.printStackTrace();
        }

        // These texts are set for every row; the "Admin" branch below overwrites them with
        // placeholders.
        holder.full_name.setText(fullNameList.get(position));
        holder.user_country.setText(userCountryList.get(position));
        holder.user_pays_residence.setText(user_residenceList.get(position));
        holder.user_community.setText(user_communityList.get(position));
        if(context!=null) {
            Glide.with(context).load(profilePicList.get(position)).into(holder.profileImage);
        }

        // Each bind gets its own UserInfos, filled when the fetch completes and read only when the
        // row is clicked.
        final UserInfos userInfos = new UserInfos();
        final String visitUid = user_uidList.get(position);
        final String name = fullNameList.get(position);
        // A recycled row drops the previous row's click listener and is tagged with this contact.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setTag(visitUid);

        // The exact name "Admin" selects the conversation branch. Every other name gets the
        // profile fetch and the last-connection text.
        if (!name.equals("Admin")){
            FirebaseFirestore.getInstance().collection("UserCard").document(visitUid).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    // If the row was rebound to another contact before the fetch finished, the tag
                    // no longer matches and the result is dropped. A failed fetch is dropped as
                    // well, and the row keeps no click action.
                    if (task.isSuccessful() && visitUid.equals(holder.itemView.getTag())){
                        DocumentSnapshot snapshot = task.getResult();
                        // The profile click listener is attached only after the document is
                        // fetched successfully and exists, and only if the row still shows this
                        // contact. Until then this bind sets no click action for the row.
                        if (snapshot.exists()) {

                            String usernm = snapshot.getString("name");
                            userInfos.setName(usernm);

                            String userimg = snapshot.getString("image");
                            userInfos.setImage(userimg);

                            String usercnt = snapshot.getString("nationality");
                            userInfos.setNationality(usercnt);

                            String userRes = snapshot.getString("residence");
                            userInfos.setResidence(userRes);

                            String religion = snapshot.getString("religion");
                            userInfos.setCommunity(religion);

                            // This uid comes from the document's "uid" field; navigation itself
                            // uses visitUid, the document id.
                            String userId = snapshot.getString("uid");
                            userInfos.setUserID(userId);

                            // Same age rule as in the bind, stored as "N ans" without the "/ "
                            // prefix. An empty birth date leaves the age unset.
                            String userBirthDate = snapshot.getString("birthDate");
                            final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            final Calendar birthCal = Calendar.getInstance();
                            userInfos.setBirthDate(userBirthDate);
                            try {
                                if (!TextUtils.isEmpty(userBirthDate)) {
                                    birthCal.setTime(Objects.requireNonNull(dateFormat.parse(userBirthDate)));
                                    Calendar today = Calendar.getInstance();
                                    int userYear = today.get(Calendar.YEAR);
                                    int yearBirth = birthCal.get(Calendar.YEAR);
                                    int userMonth = today.get(Calendar.MONTH);
                                    int monthBirth = birthCal.get(Calendar.MONTH);
                                    String uAge = String.valueOf(userYear - yearBirth);
                                    userInfos.setAge(uAge + " ans");
                                    if (monthBirth > userMonth) {
                                        userInfos.setAge((userYear - yearBirth - 1) + " ans");
                                    } else if (monthBirth == userMonth) {
                                        int userDay = today.get(Calendar.DAY_OF_MONTH);
                                        int dayBirth = birthCal.get(Calendar.DAY_OF_MONTH);
                                        if (dayBirth > userDay) {
                                            userInfos.setAge((userYear - yearBirth - 1) + " ans");
                                        }
                                    }
                                }
                            } catch (ParseException e) { e.printStackTrace(); }

                            String status=snapshot.getString("status");
                            userInfos.setStatus(status);

                            String gender=snapshot.getString("gender");
                            userInfos.setGender(gender);

                            String weight=snapshot.getString("weight");
                            userInfos.setWeight(weight);

                            String height=snapshot.getString("height");
                            userInfos.setHeigth(height);

                            String profession=snapshot.getString("profession");
                            userInfos.setProfession(profession);

                            String academicLevel=snapshot.getString("academicLevel");
                            userInfos.setAcademicLevel(academicLevel);

                            String matrimonialStatus=snapshot.getString("matrimonialStatus");
                            userInfos.setMatrimonialStatus(matrimonialStatus);

                            // An empty hobby is stored as "-", so the profile screen receives a
                            // visible placeholder.
                            String hobby1=snapshot.getString("hobby1");
                            if (!hobby1.isEmpty()) {
                                userInfos.setHobby1(hobby1);
                            }else {
                                userInfos.setHobby1("-");
                            }

                            String hobby2=snapshot.getString("hobby2");
                            if (!hobby2.isEmpty()) {
                                userInfos.setHobby2(hobby2);
                            }else {
                                userInfos.setHobby2("-");
                            }

                            String hobby3=snapshot.getString("hobby3");
                            if (!hobby3.isEmpty()) {
                                userInfos.setHobby3(hobby3);
                            }else {
                                userInfos.setHobby3("-");
                            }

                            String positif=snapshot.getString("positif");
                            userInfos.setPositif(positif);

                            String social=snapshot.getString("social");
                            userInfos.setSocial(social);

                            String compatissant=snapshot.getString("compatissant");
                            userInfos.setCompatissant(compatissant);

                            String tolerant=snapshot.getString("tolerant");
                            userInfos.setTolerant(tolerant);

                            // The click reads userInfos at click time, which is fully filled
                            // because this listener is attached only after all the setters above
                            // have run.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    MainActivity mainActivity = new MainActivity();
                                    mAuth = FirebaseAuth.getInstance();
                                    currentUserID = Objects.requireNonNull(mAuth.getCurrentUser()).getUid();

                                    // The generated Safe Args action carries every profile value
                                    // as a navigation argument, with visitUid identifying the
                                    // contact.
                                    SearchChatFragmentDirections.ActionSearchChatFragmentToProfileFragment action = SearchChatFragmentDirections.actionSearchChatFragmentToProfileFragment();
                                    action.setVisitUserId(visitUid);
                                    action.setVisitUserId(visitUid);
                                    action.setUserImage(userInfos.getImage());
                                    action.setUserName(userInfos.getName());
                                    action.setAge(userInfos.getAge());
                                    action.setHeight(userInfos.getHeigth());
                                    action.setWeight(userInfos.getWeight());
                                    action.setStatus(userInfos.getStatus());
                                    action.setNationality(userInfos.getNationality());
                                    action.setResidence(userInfos.getResidence());
                                    action.setReligion(userInfos.getCommunity());
                                    action.setProfession(userInfos.getProfession());
                                    action.setAcademicLevel(userInfos.getAcademicLevel());
                                    action.setMatrimonialStatus(userInfos.getMatrimonialStatus());
                                    action.setHobby1(userInfos.getHobby1());
                                    action.setHobby2(userInfos.getHobby2());
                                    action.setHobby3(userInfos.getHobby3());
                                    action.setPositif(userInfos.getPositif());
                                    action.setSocial(userInfos.getSocial());
                                    action.setCompatissant(userInfos.getCompatissant());
                                    action.setTolerant(userInfos.getTolerant());
                                    action.setGender(userInfos.getGender());
                                    action.setBirthDate(userInfos.getBirthDate());

                                    // Builds a navigate listener for the action and fires it at
                                    // once on the row, so navigation goes through the
                                    // NavController found from itemView.
                                    Navigation.createNavigateOnClickListener(action).onClick(holder.itemView);

                                }
                            });
                        }
                    }
                }
            });

            // Only rows other than "Admin" show a last-connection time. A null timestamp leaves
            // lastSeen empty.
            Timestamp lastCo = user_lastCoList.get(position);
            // Cleared so that a recycled row does not keep the previous contact's last-seen text.
            holder.lastSeen.setText("");

            if (lastCo != null) {
                Date lastCoDate = lastCo.toDate();
                // Formats the time as 24-hour time, a dash, then the day, the abbreviated French
                // month name and the year.
                String realLastCoTime = new SimpleDateFormat("HH:mm '-' dd MMM yyyy", Locale.FRANCE).format(lastCoDate);
                holder.lastSeen.setText("Vu le: "+ realLastCoTime);
            }
        }

        // The "Admin" row replaces the photo with the app logo and shows "-" in every detail
        // field.
        if (name.equals("Admin")){
            if(context!=null) {
                Glide.with(context).load(R.drawable.mini_logo).into(holder.profileImage);
            }

            holder.user_country.setText("-");

            holder.user_pays_residence.setText("-");

            holder.user_community.setText("-");

            holder.user_age.setText("-");

            holder.lastSeen.setText("-");

            // Clicking the "Admin" row opens the conversation directly, without fetching a
            // profile.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchChatFragmentDirections.ActionSearchChatFragmentToConversationFragment action = SearchChatFragmentDirections.actionSearchChatFragmentToConversationFragment();

                    action.setProfileFragUid(visitUid);
                    action.setImage("drawable://" + R.drawable.mini_logo);
                    action.setName(name);

                    Navigation.createNavigateOnClickListener(action).onClick(holder.itemView);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from fullNameList, which the fragment keeps the same length as the other
        // lists.
        return fullNameList.size();
    }
}
