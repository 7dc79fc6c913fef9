/*
 * Binds search results to RecyclerView rows from parallel lists, one per field, where index i of
 * every list describes the same user. Each bind derives a displayed age from a dd/MM/yyyy birth
 * date, loads the photo with Glide and formats the last-connection timestamp. It also reads that
 * user's UserCard document and fills a fresh UserInfos whose fields become the arguments of the
 * navigation to the profile screen when the row is tapped. Rows are tagged with their uid so that
 * a read answered after the row was recycled is ignored.
 */
package com.hc.chretiensetcomplementaires3;

import android.annotation.SuppressLint;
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
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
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

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {

    /**
     * Each list is assigned by reference in the constructor, never copied, so changes the caller
     * makes to these lists are seen by this adapter.
     */
    Context context;
    ArrayList<String> fullNameList;
    ArrayList<String> userCountryList;
    ArrayList<String> profilePicList;
    ArrayList<String> user_residenceList;
    ArrayList<String> user_ageList;
    ArrayList<String> user_uidList;
    ArrayList<String> user_communityList;
    ArrayList<Timestamp> user_lastCoList;


    /**
     * The parameter order (residence before picture, uid before age) differs from the field order;
     * callers must pass lists in this parameter order.
     */
    public SearchAdapter(Context context, ArrayList<String> fullNameList, ArrayList<String> userCountryList,
                         ArrayList<String> user_residenceList, ArrayList<String> profilePicList,
                         ArrayList<String> user_uidList, ArrayList<String> user_ageList,
                         ArrayList<String> user_communityList, ArrayList<Timestamp>
                             user_lastCoList){
        this.context = context;
        this.fullNameList = fullNameList;
        this.userCountryList = userCountryList;
        this.profilePicList = profilePicList;
        this.user_uidList = user_uidList;
        this.user_residenceList = user_residenceList;
        this.user_ageList = user_ageList;
        this.user_communityList = user_communityList;
        this.user_lastCoList = user_lastCoList;
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // given so the row's layout parameters are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.search_list_items, parent,
                false);
        return new SearchViewHolder(view);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {

        // A new UserInfos is made for every bind and captured by the read callback and the click
        // listener below, so each row's tap carries the data from its own read.
        UserInfos userInfos = new UserInfos();

        // Expected in dd/MM/yyyy form. When the string is null or empty, no age is computed and
        // the age view stays empty.
        String birthDateString = user_ageList.get(position);
        // The pattern must match the stored birth dates exactly; a string in another form throws
        // ParseException.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar birthCal = Calendar.getInstance();
        // Cleared first so a recycled row does not keep the age of the user it showed before.
        holder.user_age.setText("");
        try {
            if (!TextUtils.isEmpty(birthDateString)){
                // parse either returns a date or throws ParseException. The exception is caught
                // below, and the age view then stays empty.
                birthCal.setTime(Objects.requireNonNull(dateFormat.parse(birthDateString)));

                Calendar now = Calendar.getInstance();
                int yearNow = now.get(Calendar.YEAR);
                int yearBirth = birthCal.get(Calendar.YEAR);
                int monthNow = now.get(Calendar.MONTH);
                int monthBirth = birthCal.get(Calendar.MONTH);
                // Calendar.MONTH counts from zero. For example, born 15/08/1990 with today in
                // March 2024: age is 2024 - 1990 = 34, monthBirth 7 is greater than monthNow 2, so
                // "/ 33 ans" is shown.
                int age = yearNow - yearBirth;
                String ageBeforeBirthday = (age - 1) + " ans";

                holder.user_age.setText("/ " + age + " ans");

                // One year less while this year's birthday is still ahead
                if (monthBirth > monthNow) {
                    holder.user_age.setText("/ " + ageBeforeBirthday);
                } else if (monthNow == monthBirth) {
                    // Same month case: born on the 20th and today is the 10th, so dayBirth 20 >
                    // dayNow 10 and one year is taken off; on the 20th itself the full difference
                    // is kept.
                    int dayNow = now.get(Calendar.DAY_OF_MONTH);
                    int dayBirth = birthCal.get(Calendar.DAY_OF_MONTH);
                    if (dayBirth > dayNow) {
                        holder.user_age.setText("/ " + ageBeforeBirthday);
                    }
                }
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The country, residence and community come straight from the lists, with no formatting.
        holder.full_name.setText(fullNameList.get(position));
        holder.user_country.setText(userCountryList.get(position));
        holder.user_pays_residence.setText(user_residenceList.get(position));
        holder.user_community.setText(user_communityList.get(position));
        // The same drawable serves as placeholder while loading and as the image when loading
        // fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.profile_image);
        options.error(R.drawable.profile_image);
        if (context != null){
            Glide.with(context)
                    .load(profilePicList.get(position))
                    .apply(options)
                    .into(holder.profileImage);
        }

        // The uid is used both as the UserCard document id and as the row's tag.
        String visitUid = user_uidList.get(position);
        // A recycled row drops the previous user's click listener and is tagged with this user.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setTag(visitUid);

        // A fresh UserCard read runs on every bind, including rebinds while scrolling. The click
        // listener is set only after the read succeeds and the document exists, and only if the
        // row still shows this user.
        FirebaseFirestore.getInstance().collection("UserCard").document(visitUid)
                .get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                // If the row was rebound to another user before this reply arrived, its tag no
                // longer equals visitUid and the reply is dropped; a failed read likewise leaves
                // the row with no click listener.
                if (task.isSuccessful() && visitUid.equals(holder.itemView.getTag())){

                    DocumentSnapshot document = task.getResult();
                    if (document.exists()){
                        String fullName = document.getString("name");
                        userInfos.setName(fullName);
                        String image = document.getString("image");
                        userInfos.setImage(image);
                        String country = document.getString("nationality");
                        userInfos.setNationality(country);
                        String residence = document.getString("residence");
                        userInfos.setResidence(residence);
                        String communaute = document.getString("religion");
                        userInfos.setCommunity(communaute);
                        String uid = document.getString("uid");
                        userInfos.setUserID(uid);
                        // Same age rule as above, this time stored for the profile screen. If
                        // the date is missing or parsing fails, the age stays unset.
                        String userBirthDate = document.getString("birthDate");
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        Calendar birthCal = Calendar.getInstance();
                        // The raw birth date string is kept as well, and passed to the profile
                        // screen next to the computed age.
                        userInfos.setBirthDate(userBirthDate);
                        try {
                            if (!TextUtils.isEmpty(userBirthDate)) {
                                birthCal.setTime(Objects.requireNonNull(dateFormat.parse(userBirthDate)));

                                Calendar now = Calendar.getInstance();
                                int yearNow = now.get(Calendar.YEAR);
                                int yearBirth = birthCal.get(Calendar.YEAR);
                                int monthNow = now.get(Calendar.MONTH);
                                int monthBirth = birthCal.get(Calendar.MONTH);
                                int age = yearNow - yearBirth;
                                String ageBeforeBirthday = (age - 1) + " ans";

                                // Starts from the plain year difference and is lowered by one
                                // below when the birthday is still ahead, as for the displayed
                                // age.
                                userInfos.setAge(age + " ans");


                                // One year less while this year's birthday is still ahead
                                if (monthBirth > monthNow) {
                                    userInfos.setAge(ageBeforeBirthday);
                                } else if (monthNow == monthBirth) {
                                    int dayNow = now.get(Calendar.DAY_OF_MONTH);
                                    int dayBirth = birthCal.get(Calendar.DAY_OF_MONTH);
                                    if (dayBirth > dayNow) {
                                        userInfos.setAge(ageBeforeBirthday);
                                    }
                                }

                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String status = document.getString("status");
                        userInfos.setStatus(status);
                        String genre = document.getString("gender");
                        userInfos.setGender(genre);
                        String kg = document.getString("weight");
                        userInfos.setWeight(kg);
                        String cm = document.getString("height");
                        userInfos.setHeigth(cm);
                        String profession = document.getString("profession");
                        userInfos.setProfession(profession);
                        String academic_Level = document.getString("academicLevel");
                        userInfos.setAcademicLevel(academic_Level);
                        String matrimonial_status = document.getString("matrimonialStatus");
                        userInfos.setMatrimonialStatus(matrimonial_status);
                        String hobby1 = document.getString("hobby1");
                        // An empty hobby is stored as "-" so the profile screen gets a visible
                        // placeholder instead of an empty string.
                        if (!hobby1.isEmpty()){
                            userInfos.setHobby1(hobby1);
                        }else {
                            userInfos.setHobby1("-");
                        }
                        String hobby2 = document.getString("hobby2");
                        if (!hobby2.isEmpty()){
                            userInfos.setHobby2(hobby2);
                        }else {
                            userInfos.setHobby2("-");
                        }
                        String hobby3 = document.getString("hobby3");
                        if (!hobby3.isEmpty()){
                            userInfos.setHobby3(hobby3);
                        }else {
                            userInfos.setHobby3("-");
                        }
                        String positif = document.getString("positif");
                        userInfos.setPositif(positif);
                        String social = document.getString("social");
                        userInfos.setSocial(social);
                        String compatissant = document.getString("compatissant");
                        userInfos.setCompatissant(compatissant);
                        String tolerant = document.getString("tolerant");
                        userInfos.setTolerant(tolerant);


                        // The listener reads userInfos when tapped; by then every field has been
                        // filled by the code above.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The generated SearchBarFragmentDirections action carries every
                                // profile field as an argument, so the profile screen can show it
                                // without another read.
                                SearchBarFragmentDirections.ActionSearchBarFragmentToProfileFragment actionSearchBarFragmentToProfileFragment =
                                        SearchBarFragmentDirections.actionSearchBarFragmentToProfileFragment();
                                actionSearchBarFragmentToProfileFragment.setVisitUserId(visitUid);
                                actionSearchBarFragmentToProfileFragment.setVisitUserId(visitUid);
                                actionSearchBarFragmentToProfileFragment.setUserImage(userInfos.getImage());
                                actionSearchBarFragmentToProfileFragment.setUserName(userInfos.getName());
                                actionSearchBarFragmentToProfileFragment.setAge(userInfos.getAge());
                                actionSearchBarFragmentToProfileFragment.setHeight(userInfos.getHeigth());
                                actionSearchBarFragmentToProfileFragment.setWeight(userInfos.getWeight());
                                actionSearchBarFragmentToProfileFragment.setStatus(userInfos.getStatus());
                                actionSearchBarFragmentToProfileFragment.setNationality(userInfos.getNationality());
                                actionSearchBarFragmentToProfileFragment.setResidence(userInfos.getResidence());
                                actionSearchBarFragmentToProfileFragment.setReligion(userInfos.getCommunity());
                                actionSearchBarFragmentToProfileFragment.setProfession(userInfos.getProfession());
                                actionSearchBarFragmentToProfileFragment.setAcademicLevel(userInfos.getAcademicLevel());
                                actionSearchBarFragmentToProfileFragment.setMatrimonialStatus(userInfos.getMatrimonialStatus());
                                actionSearchBarFragmentToProfileFragment.setHobby1(userInfos.getHobby1());
                                actionSearchBarFragmentToProfileFragment.setHobby2(userInfos.getHobby2());
                                actionSearchBarFragmentToProfileFragment.setHobby3(userInfos.getHobby3());
                                actionSearchBarFragmentToProfileFragment.setPositif(userInfos.getPositif());
                                actionSearchBarFragmentToProfileFragment.setSocial(userInfos.getSocial());
                                actionSearchBarFragmentToProfileFragment.setCompatissant(userInfos.getCompatissant());
                                actionSearchBarFragmentToProfileFragment.setTolerant(userInfos.getTolerant());
                                actionSearchBarFragmentToProfileFragment.setGender(userInfos.getGender());
                                actionSearchBarFragmentToProfileFragment.setBirthDate(userInfos.getBirthDate());
                                // createNavigateOnClickListener finds the NavController from the
                                // clicked view and navigates with these directions; calling
                                // onClick directly performs that navigation now.
                                Navigation.createNavigateOnClickListener(
                                        actionSearchBarFragmentToProfileFragment)
                                        .onClick(holder.itemView);
                            }
                        });

                    }

                }
            }
        });

        // Null when the document has no lastCoStamp. In that case the "Vu le" text stays empty.
        Timestamp lastCoTimestamp = user_lastCoList.get(position);
        // Cleared first so a recycled row does not keep the previous user's "Vu le" text.
        holder.lastSeen.setText("");

        if (lastCoTimestamp != null){

            Date lastCoTimeStampDate = lastCoTimestamp.toDate();
            // Shows hour and minute, a literal dash, then day, French month abbreviation and year;
            // Locale.FRANCE gives the French month names.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm '-' dd MMM yyyy", Locale.FRANCE);
            String lastCoTimeStampDateFormat = simpleDateFormat.format(lastCoTimeStampDate);

            holder.lastSeen.setText("Vu le: "+ lastCoTimeStampDateFormat);
        }

    }


    @Override
    public int getItemCount() {
        // The count comes from fullNameList alone, so every other list must have at least as many
        // entries or binding a row fails.
        return fullNameList.size();
    }

    /**
     * Looks up each row's views once when the row is created, so binding only sets their content.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {

        ImageView profileImage;
        TextView full_name;
        TextView user_country;
        ImageView userOnlineStatus;
        TextView user_age;
        TextView user_pays_residence;
        TextView user_community;

        TextView lastSeen;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.user_profile_image);
            full_name = itemView.findViewById(R.id.user_profile_name);
            user_country = itemView.findViewById(R.id.u_display_country);
            userOnlineStatus = itemView.findViewById(R.id.user_online_status);
            // The online status icon is hidden when the row is created and nothing in this adapter
            // shows it again.
            userOnlineStatus.setVisibility(View.INVISIBLE);
            user_age = itemView.findViewById(R.id.u_display_age);
            user_pays_residence = itemView.findViewById(R.id.user_residence);
            user_community = itemView.findViewById(R.id.user_community);
            lastSeen = itemView.findViewById(R.id.id_presence_status);

        }
    }
}
