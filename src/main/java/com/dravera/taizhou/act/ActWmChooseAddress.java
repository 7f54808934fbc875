/*
 * Builds a list of places and sends the tapped one as a location message to the chat that opened
 * the screen. onCreate fills mAddresses, first with a "current position" row when F holds a
 * non-empty location text, then with the places MapSearch.nearby returns for F's latitude and
 * longitude. Each row is shown as its feature name over its first address line.
 */
package com.dravera.taizhou.act;

import android.app.Activity;
import android.location.Address;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.device.MapSearch;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.mdx.framework.commons.ParamsManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.LocationMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择位置：当前定位（LocService 存在 F 里）和地图上附近的地点，点一条就作为位置消息发到打开它的聊天。
 * "from" 是聊天的 id，以 "ChatStr" 开头的是群聊，否则是单聊
 */
public class ActWmChooseAddress extends Activity implements AdapterView.OnItemClickListener {
    /**
     * The list rows are built from this list in the same order, so the position passed to
     * onItemClick picks the matching Address here.
     */
    private List<Address> mAddresses = new ArrayList<Address>();
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wm_choose_address);
        from = getIntent().getStringExtra("from");
        // With an empty location text the current-position row is left out, and row 0 is the first
        // nearby place.
        if (F.locationAddress.length() > 0) {
            Address here = new Address(Locale.getDefault());
            here.setFeatureName("当前位置");
            here.setAddressLine(0, F.locationAddress);
            here.setLatitude(F.latitude);
            here.setLongitude(F.longitude);
            mAddresses.add(here);
        }
        mAddresses.addAll(MapSearch.nearby(F.latitude, F.longitude));
        List<String> names = new ArrayList<String>();
        for (Address a : mAddresses) {
            names.add(a.getFeatureName() + "\n" + a.getAddressLine(0));
        }
        ListView mListView = (ListView) findViewById(R.id.mListView);
        mListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Address a = mAddresses.get(position);
        Conversation.ConversationType type = from.startsWith(ParamsManager.get("ChatStr"))
                ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE;
        // The target id is from exactly as received, prefix included, and the text sent with the
        // point is the row's first address line.
        RongIMClient.getInstance().sendMessage(type, from,
                LocationMessage.obtain(a.getLatitude(), a.getLongitude(), a.getAddressLine(0)));
        // The screen closes right after the send call; it does not wait for the send to finish.
        finish();
    }
}
