/*
 * Looks up healthcare institutions from a backend, either one by id or a filtered and paged list,
 * and turns the JSON text it returns into Hospital objects for a caller's HttpRespCallBack. Each
 * request goes through WebGetManager's loadData with an adapter whose success method parses the
 * body and whose error method forwards a message with code 0. The list call also merges in a fixed
 * static set of institutions built with a FALSE flag, filtered the same way by level and keywords,
 * then sorts the result by getSign. Callers get the shared instance through getInstance.
 */
package cn.zalverix.app.activity.api.dm;

import cn.zalverix.app.activity.api.HttpRespCallBack;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.dm.model.Hospital;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.constant.Constans.HosOrgLevel;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class HospitalManager {

    private final static String TAG = HospitalManager.class.getSimpleName();

    private static HospitalManager hospitalManager;

    /**
     * Public static list shared by every caller and filled once when the class loads. All eight
     * entries get the LEVEL_1 level, so a level filter with any other level number leaves none of
     * them.
     */
    public static List<Hospital> NOT_ONLINE_HOSPITAL = new ArrayList<>();

    static{
        NOT_ONLINE_HOSPITAL.add(new Hospital("清河社区卫生服务中心", HosOrgLevel.LEVEL_1.getLevel(), Boolean.FALSE, Boolean.FALSE));
        NOT_ONLINE_HOSPITAL.add(new Hospital("北下关社区卫生服务中心", HosOrgLevel.LEVEL_1.getLevel(), Boolean.FALSE, Boolean.FALSE));
        NOT_ONLINE_HOSPITAL.add(new Hospital("西三旗社区卫生服务中心", HosOrgLevel.LEVEL_1.getLevel(), Boolean.FALSE, Boolean.FALSE));
        NOT_ONLINE_HOSPITAL.add(new Hospital("海淀镇社区卫生服务中心", HosOrgLevel.LEVEL_1.getLevel(), Boolean.FALSE, Boolean.FALSE));
        NOT_ONLINE_HOSPITAL.add(new Hospital("温泉镇社区卫生服务中心", HosOrgLevel.LEVEL_1.getLevel(), Boolean.FALSE, Boolean.FALSE));
        NOT_ONLINE_HOSPITAL.add(new Hospital("北安河社区卫生服务中心", HosOrgLevel.LEVEL_1.getLevel(), Boolean.FALSE, Boolean.FALSE));
        NOT_ONLINE_HOSPITAL.add(new Hospital("上地园区社区卫生服务中心", HosOrgLevel.LEVEL_1.getLevel(), Boolean.FALSE, Boolean.FALSE));
        NOT_ONLINE_HOSPITAL.add(new Hospital("聂各庄卫生院", HosOrgLevel.LEVEL_1.getLevel(), Boolean.FALSE, Boolean.FALSE));
    }

    private HospitalManager(){

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static HospitalManager getInstance(){
        if(hospitalManager == null){
            hospitalManager = new HospitalManager();
        }
        return hospitalManager;
    }

    /**
     * A null level returns the given list itself rather than a new list. Otherwise it builds a new
     * list of the entries whose level equals the wanted number. For example, LEVEL_1 applied to
     * NOT_ONLINE_HOSPITAL keeps all eight entries.
     */
    public List<Hospital> getHospitalByOrgLevel(HosOrgLevel hosOrgLevel, List<Hospital> hospitals){
        if(hosOrgLevel != null){
            Integer orgLevle = hosOrgLevel.getLevel();
            List<Hospital> results = new ArrayList<>();
            for(Hospital hospital : hospitals){
                if(hospital.getOrgLevel().equals(orgLevle)){
                    results.add(hospital);
                }
            }
            return results;
        } else {
            return hospitals;
        }
    }

    /**
     * 根据网点ID获取详情
     * @param id
     * @param respCallBack
     */
    public void getHospitalById(String id, final HttpRespCallBack<Hospital> respCallBack){
        // A blank id makes no request: the user sees a toast and the callback gets an error with
        // code 0.
        if(StringUtils.isBlank(id)){
            ToastUtil.toastShortMessage("参数错误");
            respCallBack.doAfterError(0, "参数错误");
            return;
        }
        // No query parameters are needed because the id is appended to the request path.
        Map<String, String> params = new HashMap<>();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>(){

            @Override
            public void doAfterError(int h, String result) {
                // The code h is discarded, and the caller always receives 0.
                respCallBack.doAfterError(0, result);
            }

            @Override
            public void doAfterSuccess(String info) {
                if(info != null){
                    try {
                        JSONObject retJson = new JSONObject(info);
                        // Only id, name, address, coordinates and code are read. A missing key
                        // falls back to the org.json opt defaults: 0, an empty string, or NaN for
                        // the coordinates.
                        Hospital hospital = new Hospital(
                                retJson.optInt("id"),
                                retJson.optString("fullName"),
                                retJson.optString("address"),
                                retJson.optDouble("lng"),
                                retJson.optDouble("lat"),
                                retJson.optString("code")
                        );
                        respCallBack.doAfterSuccess(hospital);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A body that is not a JSON object ends up here, and the exception message
                        // is passed on as the error text.
                        respCallBack.doAfterError(0, e.getMessage());
                    }

                }
            }
        }, "http://203.0.113.10:8090/api/dm/hospital/" + id, params);
    }

    /**
     * Sends no usage status and no paging, so pageIdex is null and the not-online entries are
     * always merged in.
     */
    public void getHospitals(String keywords, HosOrgLevel orgLevel, final HttpRespCallBack<List<Hospital>> respCallBack){
        getHospitals(keywords, orgLevel, null, null, null, respCallBack);
    }

    public void getHospitals(String keywords, HosOrgLevel orgLevel, Constans.BooleanFlag useStatus, Integer pageIdex, Integer pageSize, final HttpRespCallBack<List<Hospital>> respCallBack){
        Map<String, String> params = new HashMap<>();
        params.put("keywords", keywords);
        // A null filter is stored as a null value, whereas missing paging values below become
        // empty strings.
        params.put("orgLevel", orgLevel != null ? orgLevel.getLevel() + "" : null);
        params.put("useStatus", useStatus != null ? useStatus.getBflag()+"" : null);
        params.put("pageIdex", pageIdex == null ? "" : (pageIdex + ""));
        params.put("pageSize", pageSize == null ? "" : (pageSize + ""));
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>(){

            @Override
            public void doAfterError(int h, String result) {
                // Unlike getHospitalById, this path accepts a null callback and then just drops
                // the result.
                if(respCallBack != null){
                    respCallBack.doAfterError(0, result);
                }
            }

            @Override
            public void doAfterSuccess(String info) {
                if(info != null){
                    try {
                        // The body must be a JSON array. Any other shape throws and goes to the
                        // error branch below.
                        JSONArray hospitalArrayJson = new JSONArray(info);
                        List<Hospital> hospitals = new ArrayList<>();
                        if(hospitalArrayJson.length() > 0){
                            for(int i=0; i<hospitalArrayJson.length(); i++){
                                JSONObject hospitalJson = hospitalArrayJson.getJSONObject(i);
                                // Each entry from the server gets Boolean.TRUE as its last
                                // argument, unlike the static entries.
                                hospitals.add(new Hospital(
                                        hospitalJson.optInt("id"),
                                        hospitalJson.optString("fullName"),
                                        hospitalJson.optString("shortName"),
                                        hospitalJson.optString("telephone"),
                                        hospitalJson.optInt("orgLevel"),
                                        hospitalJson.optInt("orgType"),
                                        hospitalJson.optString("address"),
                                        hospitalJson.optDouble("lng"),
                                        hospitalJson.optDouble("lat"),
                                        hospitalJson.optInt("useStatus"),
                                        hospitalJson.optString("code"),
                                        hospitalJson.optInt("isSign"),
                                        Boolean.TRUE
                                ));
                            }
                        }
                        // The institutions not yet online come once, with the first page, and
                        // only those whose name holds the keywords.
                        if (pageIdex == null || pageIdex <= 1) {
                            // The level filter is the same one used for the server query. A
                            // request for page 2 or later adds no static entries, so they appear
                            // only once across all pages.
                            for (Hospital notOnline : getHospitalByOrgLevel(orgLevel, NOT_ONLINE_HOSPITAL)) {
                                // The keyword test is a plain substring match. A null keyword
                                // accepts every entry, and so does an empty one, since every
                                // string contains "".
                                if (keywords == null || notOnline.getFullName().contains(keywords)) {
                                    hospitals.add(notOnline);
                                }
                            }
                        }
                        // Orders by getSign descending, so TRUE comes before FALSE.
                        // Collections.sort is stable, so entries that compare equal keep their
                        // order: server entries first, then the static ones. When h2's value is
                        // null the pair counts as equal.
                        Collections.sort(hospitals, new Comparator<Hospital>() {
                            @Override
                            public int compare(Hospital h1, Hospital h2) {
                                Boolean isSignH1 = h1.getSign();
                                Boolean isSignH2 = h2.getSign();
                                return isSignH2 != null ? isSignH2.compareTo(isSignH1) : 0;
                            }
                        });
                        if(respCallBack != null){
                            // The caller receives the merged and sorted list, which can be empty
                            // when the server returns [] and no static entry passes the filters.
                            respCallBack.doAfterSuccess(hospitals);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if(respCallBack != null){
                            respCallBack.doAfterError(0, e.getMessage());
                        }
                    }

                }
            }
        }, "http://203.0.113.10:8090/api/dm/hospital", params);
    }

}
