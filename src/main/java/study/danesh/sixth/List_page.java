/*
 * Lists the pages of one entry in table nes, picked by the "sea" and "name" values from the
 * starting intent. onCreate reads the six leading columns of each matching row into a map and
 * shows the page column through ItemAdapter in mode 2. Taps go to ItemClickDispatcher and back
 * presses to ValueObserver, and onDestroy closes the DbHelper.
 */
package study.danesh.sixth;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActivitySetup;
import unnamed.BaseActivity;
import unnamed.DbHelper;
import unnamed.ItemAdapter;
import unnamed.ItemClickDispatcher;
import unnamed.ResourceColors;
import unnamed.ValueObserver;

public class List_page extends BaseActivity {
	public ArrayList items;
	public DbHelper dbHelper;
	public SharedPreferences prefs;
    public Typeface typeface;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.list_ayat);
        ActivitySetup.apply(this);
        //change color status bar
        Window window = this.getWindow();
        Drawable background = this.getDrawable(R.drawable.toolbar_bg);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResourceColors.getColor(this, android.R.color.transparent));
        window.setNavigationBarColor(ResourceColors.getColor(this, android.R.color.transparent));
        window.setBackgroundDrawable(background);

		ListView storyView = this.findViewById(R.id.tblstory);
        typeface = Typeface.createFromAsset(getAssets(), "nazanin.ttf");
		dbHelper = new DbHelper(getBaseContext());

		Bundle bundle = getIntent().getExtras();
		String strsea = bundle.getString("sea");
		String strName = bundle.getString("name");
		// Both values go to the query unconverted; if either extra is missing, the null bind
		// argument makes rawQuery throw IllegalArgumentException.
		String[] parameters = {strsea, strName};
		dbHelper.openOrCopyDatabase();
		// The cast sorts ids numerically, so "2" comes before "10"; a plain text sort would put
		// "10" first.
		Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM nes WHERE sea = ? AND name = ?  ORDER BY CAST(id AS INTEGER)", parameters);
		ArrayList list = new ArrayList<HashMap<String, String>>();
		while (cursor.moveToNext()) {
			HashMap<String, String> map = new HashMap<>();
			map.put("name", cursor.getString(0));
			map.put("id", cursor.getString(1));
			map.put("fav", cursor.getString(2));
			map.put("sea", cursor.getString(3));
			// num and page come from positions 4 and 5, so nes must hold at least six columns in
			// this order.
			map.put("num", cursor.getString(4));
			map.put("page", cursor.getString(5));
			list.add(map);
		}
		cursor.close();
		items = list;
		TextView story_name = this.findViewById(R.id.name_sea);
		story_name.setText(strName);
        story_name.setTypeface(typeface);
		// Rows show the page column rather than name, since every row here shares the same name.
		String[] from = new String[]{"page"};
		int[] to = new int[]{R.id.storyman};
		ItemAdapter adapter = new ItemAdapter((Object) this,
				this.getBaseContext(), items, from, to, 2);
		storyView.setAdapter(adapter);


		AnimationSet set = new AnimationSet(true);

		{
			Animation animation = new AlphaAnimation(0, 1f);
			animation.setDuration(100);
			set.addAnimation(animation);

			animation = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
					0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0.0f
			);
			animation.setDuration(100);
			set.addAnimation(animation);

			// A delay of 0.5 holds each row back by half the 100 ms animation, so rows appear 50
			// ms apart.
			LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
			storyView.setLayoutAnimation(controller);
		}



		// The number passed to ItemClickDispatcher differs per screen: 1 for the main drawer, and
		// 2, 3 and 4 for the three list screens.
		storyView.setOnItemClickListener(new ItemClickDispatcher(4, this));

		ImageView back = this.findViewById(R.id.back);
		back.setOnClickListener(v -> finish());
        getBackDispatcher().addCallback(this, new ValueObserver(this, 6));

	}

    @Override
    public final void onDestroy() {
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }
	
}
