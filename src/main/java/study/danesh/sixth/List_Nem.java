/*
 * Lists the sample questions for one "sea" value passed in the starting intent. onCreate opens the
 * database through DbHelper, copies each matching row of table nev into a map keyed name, id, fav
 * and sea, and hands the list to ItemAdapter, which shows the name column. Row taps go to
 * ItemClickDispatcher and back presses to a ValueObserver. The DbHelper stays open while the
 * screen lives and is closed in onDestroy.
 */
package study.danesh.sixth;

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

public class List_Nem extends BaseActivity {
	/**
	 * Raw list of HashMap<String, String> rows, one per database row, in cursor order.
	 */
	public ArrayList items;
	public DbHelper dbHelper;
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
        //get the data back from previous screen :
        ListView storyView = this.findViewById(R.id.tblstory);
        typeface = Typeface.createFromAsset(getAssets(), "nazanin.ttf");
        dbHelper = new DbHelper(getBaseContext());
        Bundle bundle = getIntent().getExtras();
        // getExtras() returns null when the intent carries no extras, which throws here; a missing
        // "sea" key gives null, which String.valueOf turns into the text "null" for the query.
        String story = bundle.getString("sea");

        dbHelper.openOrCopyDatabase();
        // Columns are read by position 0 to 3, so this relies on nev listing name, id, fav and sea
        // first, in that order.
        Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM nev WHERE sea = ? ", new String[]{String.valueOf(story)});
        ArrayList list = new ArrayList<HashMap<String, String>>();
        while (cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("name", cursor.getString(0));
            map.put("id", cursor.getString(1));
            map.put("fav", cursor.getString(2));
            map.put("sea", cursor.getString(3));
            list.add(map);
        }
        // The cursor can be closed once read, since the rows now live in the maps.
        cursor.close();
        items = list;

        TextView story_name = this.findViewById(R.id.name_sea);
        story_name.setText("نمونه سوالات " + story);
        story_name.setTypeface(typeface);
        String[] from = new String[]{"name"};
        int[] to = new int[]{R.id.storyman};
        // The last argument, 0, selects this screen's row mode inside ItemAdapter. The other
        // list screens pass 1 and 2.
        ItemAdapter adapter = new ItemAdapter((Object) this, this.getBaseContext(), items, from, to, 0);
        storyView.setAdapter(adapter);


        // true makes the fade and the slide share one interpolator.
        AnimationSet set = new AnimationSet(true);
        //you can define custom animations per ListView-row
        {
            Animation animation = new AlphaAnimation(0, 1f);
            animation.setDuration(100);
            set.addAnimation(animation);

            // Each row slides down from one row height above its place (-1.0 relative to itself)
            // while fading in over 100 ms.
            animation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                    0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f
            );
            animation.setDuration(100);
            set.addAnimation(animation);

            // A delay of 0.5 starts each row half the 100 ms duration, so 50 ms, after the one
            // before.
            LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
            storyView.setLayoutAnimation(controller);
        }
        storyView.setOnItemClickListener(new ItemClickDispatcher(2, this));

        ImageView back = this.findViewById(R.id.back);
        back.setOnClickListener(v -> finish());
        getBackDispatcher().addCallback(this, new ValueObserver(this, 3));
    }

    @Override
    public final void onDestroy() {
        // The null check covers an onCreate that stopped before the helper was created.
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }
}
