/*
 * Runs a search screen over a local SQLite records table, where type 0 rows are the user's search
 * history and rows of any other type are candidate names. On creation it deletes every non-zero
 * row and, when the intent type is 1, refills them from a server procedure whose results give
 * full_name values. The list shows history while the box is blank, and otherwise shows matches of
 * the typed text among rows of the screen's type. Submitting by the icon or by Enter stores the
 * text as history and, for type 1, opens InstitutionalQueryActivity with the text as the like
 * extra.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyListView;
import cn.zalverix.app.activity.yaoyipatient2.bean.RecordSQLiteOpenHelper;
import cn.zalverix.app.service.http.okgo.GoService;
import cn.zalverix.app.util.box.MyStringCallBack;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity{

    private EditText et_search;
    private TextView tv_tip;
    private MyListView listView;
    private TextView tv_clear;
    private BaseAdapter adapter;
    /**
     * Read from the intent. A value of 1 turns on the remote fill and the navigation, and this
     * value is the row type searched while text is typed.
     */
    private int types;
    private RecordSQLiteOpenHelper helper = new RecordSQLiteOpenHelper(this);
    private SQLiteDatabase db;
    private ImageView iv_img;
    @InjectView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState2) {
        super.onCreate(savedInstanceState2);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search);
        ButterKnife.inject(this);
        // The launching intent must carry extras; a missing type int reads as 0, which disables
        // every type 1 path.
        types = getIntent().getExtras().getInt("type");

        iv_img= (ImageView)findViewById(R.id.iv_searchimg);



        // Finds the views that the listeners below use, and starts gettypes, whose remote fill
        // completes asynchronously.
        initView();

        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);




        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the text as history without the exact-match check the Enter path uses, so
                // repeated taps add repeated rows, then reloads the full history.
                insertData(et_search.getText().toString().trim(),0);
                queryData("",0);
                if (types==1){
                    Intent intent=new Intent(SearchActivity.this,InstitutionalQueryActivity.class);
                    intent.putExtra("like",et_search.getText().toString().trim());
                    startActivity(intent);
                }
            }
        });
        
        
        
        
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only type 0 rows; fetched rows stay, and the reload then shows an empty
                // history.
                deleteData();
                queryData("",0);
            }
        });

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles only the key-down of Enter so that one press acts once; returning false
                // still passes the key on to the EditText.
                if (keyCode==KeyEvent.KEYCODE_ENTER && event.getAction()==KeyEvent.ACTION_DOWN){
                    InputMethodManager im= (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    // Checks for an exact name among type 0 rows, so searching abc twice leaves
                    // one history row.
                    boolean hasData = hasData(et_search.getText().toString().trim());
                    if (!hasData){
                        insertData(et_search.getText().toString().trim(),0);
                        queryData("",0);
                    }
                    if (types==1){
                        Intent intent=new Intent(SearchActivity.this,InstitutionalQueryActivity.class);
                        intent.putExtra("like",et_search.getText().toString().trim());
                        startActivity(intent);
                    }
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text shows history, but the pattern is built from the untrimmed text: for
                // three spaces it becomes %   %, so only history names containing three spaces are
                // listed.
                String tempName=et_search.getText().toString();
//         把tempName传到Sqlite
                if (s.toString().trim().length()==0){
                    tv_tip.setText("搜索历史");
                    queryData(tempName,0);
                }else {
                    tv_tip.setText("搜索结果");
                    // Non-blank text searches the screen's type; with type 1 and amo, fetched
                    // names containing amo are listed, highest id first.
                    queryData(tempName,types);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView textView=(TextView)view.findViewById(android.R.id.text1);
                String hos_name=textView.getText().toString();
                // Putting the name in the box fires afterTextChanged, so the list is re-queried
                // for that name.
                et_search.setText(hos_name);
                Toast.makeText(SearchActivity.this,hos_name,Toast.LENGTH_SHORT).show();
            }
        });
       // Initial history load; it can run before the rows from the remote fill exist.
       queryData("",0);
    }

    /**
     * Appends one row with no uniqueness check, so callers decide on duplicates; the handle is
     * closed right after the insert.
     */
    private void insertData(String tempName,int type){
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name,type) values(?,?)", new Object[]{tempName, type});
        db.close();
    }

    /**
     * Lists names containing tempName anywhere for the given type, highest id first. The id column
     * is aliased to _id because CursorAdapter requires that column, and each call replaces the
     * list's adapter with one over a new cursor.
     */
    private void queryData(String tempName,int type){

        Cursor cursor=helper.getReadableDatabase().rawQuery("select id as _id,name from records where name like ? and type="+type+" order by id desc ",new String[]{"%"+tempName+"%"});

        adapter=new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1,cursor,new String[]{"name"},new int[]{android.R.id.text1},CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * True when at least one row matches, meaning the exact name is already in history.
     */
    private boolean hasData(String tempName) {
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =  ? and type=0 ", new String[]{tempName});
        //判断是否有下一个
        return cursor.moveToNext();
    }

    /**
     * 删除数据库中type为0的记录
     */
    private void deleteData() {
        db = helper.getWritableDatabase();
        db.execSQL("delete from records where type=0");
        db.close();
    }
    private void deleteDataTypes() {
        db = helper.getWritableDatabase();
        db.execSQL("delete from records where type not in (0) ");
        db.close();
    }

    private void initView() {
        et_search = (EditText) findViewById(R.id.et_search);
        tv_tip= (TextView) findViewById(R.id.tv_tip);
        listView= (MyListView) findViewById(R.id.listView);
        tv_clear= (TextView) findViewById(R.id.tv_clear);
        gettypes();
    }

    private void gettypes() {
        // Clearing non-zero rows first makes each opening start from none, so rows from an earlier
        // session do not mix in.
        db = helper.getWritableDatabase();
        db.execSQL("delete from records where type not in (0) ");
        db.close();
            if (types==1){
                //处方 药品
                PostRequest<String> postRequest = GoService.getInstance()
                        .postGoRequest(this, "http://203.0.113.10:80/app_patient/photo/data/procedure",
                                CacheMode.REQUEST_FAILED_READ_CACHE, "drug_list");
                // Posts with cache fallback when the request fails. Each result's full_name is
                // inserted as a row of type types, opening the database once per row, and the list
                // shows these rows only at the next query.
                postRequest.params("p", "R2003002|0|100000", new boolean[]{})
                        .execute(new MyStringCallBack() {

                            @Override
                            public void onSuccess(Response<String> response) {

                                Log.v("ok_4", response.body());
                                String info = response.body();
                                try {

                                    JSONObject jsonObject = new JSONObject(info);
                                    // A missing results key or a value that is not array text
                                    // throws JSONException, which is only printed, so no rows are
                                    // added.
                                    String result1 = jsonObject.getString("results");
                                    JSONArray jsonArray = new JSONArray(result1);
                                    Log.d("D_4", String.valueOf(jsonArray));
                                    //循环解析jsonarray数据
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        Log.d("tag_4", jsonObject1.toString());
                                        // A missing full_name throws mid-loop; rows inserted
                                        // before it stay.
                                        String name = jsonObject1.getString("full_name");
                                        insertData(name,types);

                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void onCacheSuccess(Response<String> response) {
                                Log.v("okgo_m_4", "cache");
                                // Cached responses take the same parse path, so the fill still
                                // happens when the network fails and a cache exists.
                                onSuccess(response);

                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // String.valueOf turns a null exception message into the text null
                                // for the log line.
                                Log.v("okgo_m_4", String.valueOf(response.getException().getMessage()));
                                Toast.makeText(SearchActivity.this, response.getException().getMessage(),
                                        Toast.LENGTH_SHORT).show();
                            }

                        });


            }

    }

    /**
     * Closes the screen; the generated injector routes back clicks here.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
