/*
 * Shows a "match" with one of four members, chosen at random. The list is shuffled and whatever
 * lands at index 1 is displayed, together with a random percentage. The call button then opens
 * VideoCallActivity with that member's name. The listener reads members.get(1) again and nothing
 * reshuffles the list, so the name sent is always the one shown.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import btsquiz.app.core.ui.common.support.BtsMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MatchingActivity extends Activity {
    public Button startCallButton;
    public TextView matchingText;
    public TextView nameText;
    public TextView informationText;
    public ImageView avatarImage;
    /**
     * Holds four entries. Index 1 has to exist, so at least two entries are required.
     */
    public ArrayList<BtsMember> members;
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching);

        startCallButton = (Button) findViewById(R.id.startCallVideo);
        matchingText = (TextView) findViewById(R.id.txtMatching);
        informationText = (TextView) findViewById(R.id.iformation);
        avatarImage = (ImageView) findViewById(R.id.avatarBTS);
        nameText = (TextView) findViewById(R.id.nameBts);
        members = new ArrayList<>();
        members.add(new BtsMember(R.string.descriptionOne,"RM",R.drawable.avatarone));
        members.add(new BtsMember(R.string.descriptionTwo,"V",R.drawable.avatartwo));
        members.add(new BtsMember(R.string.descriptionThree,"Jimin",R.drawable.avatarthree));
        members.add(new BtsMember(R.string.descriptionFour,"JungKook",R.drawable.avatarfour));
        // After the shuffle, any of the four members can land at index 1. That is how one member
        // is picked at random.
        Collections.shuffle(members);

        avatarImage.setImageResource(members.get(1).avatarRes);
        nameText.setText("Your matching with " + members.get(1).name + " is: ");
        informationText.setText(members.get(1).descriptionRes);
        Random random = new Random();
        // match percentage between 90 and 100
        int percentage = 90 + random.nextInt(11);
        // Text size 20 is set in code, so it replaces the size given in the layout.
        matchingText.setTextSize(20);
        matchingText.setText(percentage + "%");



        startCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(MatchingActivity.this,VideoCallActivity.class);
                // The receiving activity reads the name under the "BTS_name" key.
                intent.putExtra("BTS_name",members.get(1).name);
                startActivity(intent);
                // Disabled after starting the call, so returning to this screen cannot start a
                // second one.
                startCallButton.setEnabled(false);
            }
        });
    }
}
