/*
 * Lets the user create or edit a delivery address and submit it to the server. onCreate binds the
 * views and starts loading address labels. It then fills the form from an AddressInfo extra in
 * edit mode; when no extra is passed, it offers clipboard JSON in a confirmation dialog. The
 * contact picker (request 0) and the location screen (request 1) return through onActivityResult
 * and fill in name and phone, or region, detail address and coordinates. A save tap runs check(),
 * which validates the form and then calls save() to POST a new address or PUT an existing one.
 * isClerk blocks repeat taps until a failure resets it, and success finishes the screen with
 * RESULT_OK.
 */
package cn.zalverix.app.activity.yaoyipatient2.address;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.address.adapter.AddressSignAdapter;
import cn.zalverix.app.activity.yaoyipatient2.address.bean.AddressInfo;
import cn.zalverix.app.activity.yaoyipatient2.address.bean.AddressSign;
import cn.zalverix.app.activity.yaoyipatient2.address.dao.IAddressSignDao;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.PhoneUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditAddressActivity extends BaseActivity {

    @InjectView(R.id.et_address)
    EditText addressEt;
    @InjectView(R.id.et_name)
    EditText nameET;
    @InjectView(R.id.et_phone)
    EditText phoneET;
    @InjectView(R.id.tv_title_name)
    TextView tv_title_name;
    @InjectView(R.id.address_sign_list)
    RecyclerView address_sign_list;
    @InjectView(R.id.save)
    Button save;
    @InjectView(R.id.tongxunlu)
    LinearLayout tongxunlu;
    @InjectView(R.id.dingwei)
    LinearLayout dingwei;
    @InjectView(R.id.shengshiqu)
    TextView shengshiqu;

    /**
     * Submission-in-progress flag. The save click sets it, and every validation failure or network
     * error clears it so the user can retry. While it is true, further save clicks do nothing.
     */
    private Boolean isClerk=false;

    private AddressSignAdapter addressSignAdapter;
    /**
     * AddressSignAdapter holds this same list instance. addressSign() refills it in place and
     * select() changes its entries, and each is followed by notifyDataSetChanged so the grid
     * redraws.
     */
    private List<AddressSign> addressSignList = new ArrayList<>();
    private String addressString;
    private String shengshiquString;
    /**
     * lat and longa hold coordinates as strings, taken from the AddressInfo extra, the clipboard
     * dialog or the location screen. They are handed to the location screen as its starting point
     * and sent as lat and lng on save. They stay null if none of those sources set them.
     */
    private String lat;
    private String longa;
    /**
     * nameSelect and phoneSelect keep the last picked contact. nameString and phoneString are the
     * form values that check() captures for save() to send.
     */
    private String nameSelect;
    private String phoneSelect;
    private String nameString;
    private String phoneString;
    private AddressSign addressSignSelect;//选中的地址标签

    /**
     * The adapter calls this when a label is tapped. It makes the labels a single choice that can
     * also be switched off.
     */
    private IAddressSignDao iAddressSignDao = new IAddressSignDao() {
        @Override
        public void select(AddressSign addressSign) {
            // Matches entries by id. Tapping the selected label again clears addressSignSelect;
            // tapping another label selects it and deselects all others. E.g. with labels 1, 2, 3
            // and label 2 selected, tapping 3 leaves only 3 selected, and tapping 3 again leaves
            // none selected.
            for (AddressSign addressSign1 : addressSignList) {
                if (addressSign1.getId() == addressSign.getId()) {
                    if (addressSign1.getSelect()) {
                        addressSignSelect = null;
                        addressSign1.setSelect(false);
                    } else {
                        addressSignSelect = addressSign1;
                        addressSign1.setSelect(true);
                    }
                } else {
                    addressSign1.setSelect(false);
                }
            }
            addressSignAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Non-null only when editing an existing address. Its id decides between POST and PUT in
     * save(), and its dictValue decides which label starts selected.
     */
    private AddressInfo addressInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        // Injection must run after setContentView so that the ids can be found in the inflated
        // layout.
        ButterKnife.inject(this);
        save = (Button) findViewById(R.id.save);
        // The adapter wraps the same addressSignList instance, so later in-place refills appear
        // once it is notified.
        addressSignAdapter = new AddressSignAdapter(this, addressSignList, iAddressSignDao);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        address_sign_list.setLayoutManager(linearLayoutManager);

        address_sign_list.setAdapter(addressSignAdapter);

        address_sign_list.setLayoutManager(new GridLayoutManager(this, 4));
        // The presence of this extra selects edit mode. Each field is copied only when non-null,
        // so missing parts keep the view's layout default.
        addressInfo = (AddressInfo) getIntent().getSerializableExtra("addressInfo");
        // The label request starts after addressInfo is assigned on the line above. This matters
        // because the callback reads addressInfo.getDictValue() to preselect a label.
        addressSign();
        if (addressInfo != null) {
            if (addressInfo.getAddress() != null) {
                addressEt.setText(addressInfo.getAddress());
            }
            if (addressInfo.getName() != null) {
                nameET.setText(addressInfo.getName());
            }
            if (addressInfo.getPhone() != null) {
                phoneET.setText(addressInfo.getPhone());
            }
            tv_title_name.setText("修改配送地址");
            if (addressInfo.getLat() != null) {
                lat = addressInfo.getLat();
            }
            if (addressInfo.getCity() != null) {
                shengshiqu.setText(addressInfo.getCity());
            }
            if (addressInfo.getLng() != null) {
                longa = addressInfo.getLng();
            }
        } else {
            tv_title_name.setText("新增配送地址");
            // New address only. If the first clipboard item parses as a JSON object, the user is
            // asked whether to use it. Text that fails to parse throws, the exception is only
            // printed, and the form stays empty.
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                if (clipData.getItemAt(0) != null && clipData.getItemAt(0).getText() != null) {
                    try {
                        String address = clipData.getItemAt(0).getText().toString();
                        final JSONObject jsonObject = JSONObject.parseObject(address);
                        showPaymentDialog(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        tongxunlu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断是否有权限
                if (ContextCompat.checkSelfPermission(EditAddressActivity.this,
                        Manifest.permission.READ_CONTACTS)== PackageManager.PERMISSION_GRANTED){
                    // With READ_CONTACTS granted, the system contact picker opens under request
                    // code 0, which onActivityResult handles.
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 0);
                }else {
                    // Without the permission, this tap only requests it (request code 2) and does
                    // not open the picker.
                    ActivityCompat.requestPermissions(EditAddressActivity.this,
                            PERMISSIONS_STORAGE,2);
                }


            }
        });
        dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the location screen with the current coordinates as jsxx and jsyy, which
                // are null when none are known yet. Its result comes back under request code 1.
                Intent intent = new Intent(EditAddressActivity.this, SiteControlActivity.class);
                intent.putExtra("jsxx", lat);
                intent.putExtra("jsyy", longa);
                startActivityForResult(intent, 1);

            }
        });
        // Rejects any inserted text that contains a character from the pattern's ranges. Returning
        // an empty string drops the whole inserted chunk, not just the matching characters.
        // Returning null keeps the input as typed. E.g. pasting a word followed by one matching
        // character inserts nothing.
        InputFilter emojiFilter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    Toast.makeText(EditAddressActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters the fields already had. Only name and address get this
        // filter; the phone field stays unfiltered.
        nameET.setFilters(new InputFilter[]{emojiFilter});
        addressEt.setFilters(new InputFilter[]{emojiFilter});
    }

    /**
     * Permission list requested with code 2 by the contacts button; it holds only READ_CONTACTS.
     */
    private static String[] PERMISSIONS_STORAGE = {
        Manifest.permission.READ_CONTACTS
    };
    /**
     * Shows the clipboard's name, phone, city and address for confirmation. A key missing from the
     * JSON comes back null from getString and shows as "null" in the message.
     */
    private void showPaymentDialog(final JSONObject jsonObject) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否使用剪切板地址");
        builder.setMessage("姓名 " + jsonObject.getString("name") +
                "\n电话 " + jsonObject.getString("phone") + "\n所在地区 " + jsonObject.getString("city") + "\n详细地址 " + jsonObject.getString("address"));
        builder.setPositiveButton("使用", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Accepting copies all six keys into the form and the coordinate fields,
                // overwriting anything already there. If the dialog is dismissed, the form is left
                // untouched.
                nameET.setText(jsonObject.getString("name"));
                phoneET.setText(jsonObject.getString("phone"));
                shengshiqu.setText(jsonObject.getString("city"));
                addressEt.setText(jsonObject.getString("address"));
                lat = jsonObject.getString("lat");
                longa = jsonObject.getString("lng");
                // Afterwards the clipboard text is set to null, so a later new-address screen
                // finds nothing to parse and shows no dialog.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                clipboardManager.setText(null);
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 0 is the contact picker and request 1 is the location screen. Any result other
        // than RESULT_OK is ignored.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                ContentResolver reContentResolverol = getContentResolver();
                Uri contactData = data.getData();
                // 查询联系人
                @SuppressWarnings("deprecation")
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                // Reads the display name and _ID from the picked contact's first row, then queries
                // that contact's phone rows by CONTACT_ID.
                cursor.moveToFirst();
                // 获取联系人姓名
                nameSelect = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // 获取联系人ID
                String contactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));
                // 查询与联系人相关的电话号码
                Cursor phone = reContentResolverol.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{contactId}, null);
                // Name and phone are rewritten on every pass of the loop. Spaces are stripped from
                // the number, e.g. " 12 34 " becomes "1234". A contact with no phone rows leaves
                // both fields unchanged.
                while (phone.moveToNext()) { //一个联系人可能有多个电话号码，取最后一个
                    phoneSelect = phone.getString((phone
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    nameET.setText(nameSelect);
                    phoneET.setText(phoneSelect.trim().replaceAll(" ", ""));
                }

            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The region line joins province, city and district with no separator. The snippet
                // extra, held as adCode, becomes the detail address, and the returned lat and
                // longa replace the stored coordinates.
                String provinceName = data.getStringExtra("provinceName");
                String cityName = data.getStringExtra("cityName");
                String adName = data.getStringExtra("adName");
                String cityCode = data.getStringExtra("title");
                String adCode = data.getStringExtra("snippet");
                lat = data.getStringExtra("lat");
                longa = data.getStringExtra("longa");
                shengshiqu.setText(provinceName + cityName + adName);
                addressEt.setText(adCode);
            }
        }
    }

    /**
     * back closes the screen without setting a result. save shows a progress dialog and runs
     * check() only when no submission is in progress.
     */
    @OnClick({R.id.back, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                if (!isClerk){
                    isClerk=true;
                    showDialog("数据处理中...");
                    check();
                }
                break;
        }
    }

    /**
     * Checks run in this order: name non-empty, phone non-empty, name at most 15 characters, phone
     * accepted by PhoneUtil, region non-empty, address non-empty and at most 100 characters. Each
     * failure clears isClerk, hides the dialog and shows a toast, so the next tap can retry. Name
     * and phone are trimmed, while region and address are checked as typed.
     */
    private void check() {
        nameString = nameET.getText().toString().trim();
        phoneString = phoneET.getText().toString().trim();
        shengshiquString = shengshiqu.getText().toString();
        addressString = addressEt.getText().toString();
        if (nameString == null || "".equals(nameString.trim())) {
            isClerk=false;
            cancelDialog();
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (phoneString == null || "".equals(phoneString)) {
            isClerk=false;
            cancelDialog();
            Toast.makeText(this, "请输入联系方式", Toast.LENGTH_SHORT).show();
            return;
        }
        if (nameString.length() > 15) {
            isClerk=false;
            cancelDialog();
            Toast.makeText(this, "姓名太长", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PhoneUtil.validatePhone(phoneString)) {
            isClerk=false;
            cancelDialog();
            Toast.makeText(this, "请输入正确的联系方式", Toast.LENGTH_SHORT).show();
            return;
        }
        if (shengshiquString.length() == 0) {
            isClerk=false;
            cancelDialog();
            Toast.makeText(this, "请输入选择省市区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (addressString == null || "".equals(addressString)) {
            isClerk=false;
            cancelDialog();
            Toast.makeText(this, "请输入收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // The limit includes 100: an address of exactly 100 characters passes and 101 is rejected.
        if (addressString.length() > 100) {
            isClerk=false;
            cancelDialog();
            Toast.makeText(this, "收货地址太长，必须小于100字", Toast.LENGTH_SHORT).show();
            return;
        }


        // Reached only when every check passed; isClerk stays true until the request finishes.
        save();

    }

    /**
     * Builds the request body from the values check() captured, plus the coordinates and the
     * patientId of the stored user. The chosen label's value is added as dictValue only when a
     * label is selected.
     */
    private void save() {//新增或修改地址
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("patientId", String.valueOf(DBService.getUser().getId()));
        jsonObject.put("receiver", nameString);
        jsonObject.put("phone", phoneString);
        jsonObject.put("address", addressString);//详细地址
        jsonObject.put("lng", longa);
        jsonObject.put("lat", lat);
        if (addressSignSelect != null) {
            jsonObject.put("dictValue", addressSignSelect.getLabel());//地址标签
        }
        jsonObject.put("city", shengshiquString);//所在地区
        // An absent AddressInfo, or one without an id, means a new address sent by POST; otherwise
        // the id is added and the body is sent by PUT to the same path. On either error, isClerk
        // is reset and the dialog hidden. On either success, the screen finishes through
        // returnNext().
        if (addressInfo == null || addressInfo.getId() == null) {
            WebPostManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
                @Override
                public void doAfterError(int code, String desc) {
                    isClerk=false;
                    Toast.makeText(EditAddressActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    cancelDialog();
                }

                @Override
                public void doAfterSuccess(String callBackObjs) {
                    cancelDialog();
                    returnNext();

                }
            }, "http://203.0.113.10:8090/api/pat/address", jsonObject, CacheMode.NO_CACHE, "addressAdd", true);


        } else {
            jsonObject.put("id", addressInfo.getId());
            WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
                @Override
                public void doAfterError(int code, String desc) {
                    isClerk=false;
                    Toast.makeText(EditAddressActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    cancelDialog();
                }

                @Override
                public void doAfterSuccess(String callBackObjs) {
                    returnNext();
                }
            }, "http://203.0.113.10:8090/api/pat/address", jsonObject, CacheMode.NO_CACHE, "addressAdd", true);
        }



    }

    /**
     * Fetches the label dictionary and rebuilds addressSignList from it. Each entry's "value"
     * becomes the label that save sends as dictValue, and its "label" becomes the display name.
     * The entry whose value equals the edited address's dictValue starts selected and becomes
     * addressSignSelect.
     */
    private void addressSign() {

        Map<String, String> map = new HashMap<>();

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {

                    String info = callBackObjs.toString();
                    Log.v("v_log", info);
                    // Parsing happens before the clear, so a body that fails to parse throws while
                    // the old list is still intact.
                    JSONArray jsonArray = JSONArray.parseArray(info);
                    addressSignList.clear();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AddressSign addressSign = new AddressSign();
                        addressSign.setId(jsonObject.getInteger("id"));
                        addressSign.setLabel(jsonObject.getString("value"));
                        addressSign.setName(jsonObject.getString("label"));
                        if (addressInfo != null && addressInfo.getDictValue() != null
                                && addressInfo.getDictValue().equals(addressSign.getLabel())) {
                            addressSign.setSelect(true);
                            addressSignSelect = addressSign;
                        } else {
                            addressSign.setSelect(false);
                        }
                        addressSignList.add(addressSign);
                    }
                }
                // Runs even when the body is null, in which case the list keeps its previous
                // contents. The error callback does nothing, so after a failed first load the grid
                // stays empty.
                addressSignAdapter.notifyDataSetChanged();
            }

            @Override
            public void doAfterError(int code, String desc) {

            }


        }, "http://203.0.113.10:8090/api//sys/dict/address", map, CacheMode.NO_CACHE, "sysDictAddress", true);
    }

    /**
     * Reports RESULT_OK with an empty intent, so the caller learns only that a save succeeded, not
     * what was saved.
     */
    private void returnNext() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
}
