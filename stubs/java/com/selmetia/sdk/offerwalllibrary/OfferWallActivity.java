// Stand-in for the offer wall's screen (its UI is not in the tree): a plain screen that says it is
// the offer wall and lists the cached offers, of which the stand-in server gives none.
package com.selmetia.sdk.offerwalllibrary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetia.sdk.offerwalllibrary.entity.AdTask;
import com.selmetia.sdk.offerwalllibrary.manager.CacheLoader;

import java.util.ArrayList;
import java.util.List;

public class OfferWallActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText("Offer wall");
		layout.addView(title);
		List<String> names = new ArrayList<String>();
		for (AdTask task : CacheLoader.getInstance().offers) {
			names.add(task.appName);
		}
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		layout.addView(list);
		TextView empty = new TextView(this);
		empty.setText("No offers");
		layout.addView(empty);
		list.setEmptyView(empty);
		setContentView(layout);
	}
}
