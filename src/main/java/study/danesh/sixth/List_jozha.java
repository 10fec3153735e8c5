/*
 * Lists the distinct names in table nes for the "sea" value from the starting intent. onCreate
 * queries through DbHelper, copies each row's first four columns into maps, and shows the name
 * column through ItemAdapter in mode 1. Taps go to ItemClickDispatcher and back presses to
 * ValueObserver, and the helper is closed in onDestroy.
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

public class List_jozha extends BaseActivity {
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
		// No extras at all throws on this call; a missing "sea" key reaches the query as the text
		// "null" through String.valueOf.
		String story = bundle.getString("sea");

		dbHelper.openOrCopyDatabase();
		// GROUP BY name keeps one row per name; in SQLite the other columns of that row come from
		// one of the grouped rows, not a chosen one. ORDER BY id sorts as the column is stored,
		// without the integer cast used on the page list.
		Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM nes WHERE sea = ?  group by name order by id", new String[]{String.valueOf(story)});
		ArrayList list = new ArrayList<HashMap<String, String>>();
		while (cursor.moveToNext()) {
			HashMap<String, String> map = new HashMap<>();
			// Positions 0 to 3 must be name, id, fav and sea, in that table order.
			map.put("name", cursor.getString(0));
			map.put("id", cursor.getString(1));
			map.put("fav", cursor.getString(2));
			map.put("sea", cursor.getString(3));
			list.add(map);
		}
		cursor.close();
		items = list;

		TextView story_name = this.findViewById(R.id.name_sea);
		// The title is the sea value itself, with no prefix.
		story_name.setText(story);
        story_name.setTypeface(typeface);
		String[] from = new String[]{"name"};
		int[] to = new int[]{R.id.storyman};
		ItemAdapter adapter = new ItemAdapter((Object) this,
				this.getBaseContext(), items, from, to, 1);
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

			// Rows fade in and slide down from one row height over 100 ms, each starting 50 ms
			// after the previous one.
			LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
			storyView.setLayoutAnimation(controller);
		}

		storyView.setOnItemClickListener(new ItemClickDispatcher(3, this));

		ImageView back = this.findViewById(R.id.back);
		back.setOnClickListener(v -> finish());
        getBackDispatcher().addCallback(this, new ValueObserver(this, 5));

    }

	@Override
    public final void onDestroy() {
        // Closing here releases the database opened in onCreate once the screen is gone.
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }
	
}
