/*
 * Collects the server endpoints the app calls, each a full URL made by joining the scheme, host,
 * port and a path. Constants name fixed endpoints, and some end in a slash so callers can append
 * an id or code. The static methods build paths that need values in the middle. Every field is a
 * static final String joined from literals, so Java treats it as a compile-time constant and
 * inlines the value into calling classes, which must then be recompiled when the host or port
 * changes.
 */
package cn.zalverix.app.activity.api.webRequest;

public class RequestUrls {
    // 正式地址
    private static final String HTTP = "http://";
    /**
     * IP carries its trailing colon and PORT its trailing slash, so every path joined after PORT
     * is written without a leading slash.
     */
    private static final String IP = "203.0.113.10:";
    private static final String PORT = "8090/";
    private static final String PROJECT = "api/";
    /**
     * A trailing slash here and on similar constants marks a base to which the caller appends an
     * id or code as the final segment.
     */
    public static final String appUserCheck = HTTP + IP + PORT + "api/pat/app/checkById/";
    /**
     * patAddressEdit and patAddressList hold the same string, so nothing in the URL itself tells
     * the two operations apart.
     */
    public static final String patAddressEdit = HTTP + IP + PORT + "api/pat/address";
    public static final String patAddressList = HTTP + IP + PORT + "api/pat/address";
    public static final String patAddressDelete = HTTP + IP + PORT + "api/pat/address/disable/";
    public static final String orderPurchaseShareInfo = HTTP + IP + PORT + "api/ord/purchaseOrder/getByCode/";
    /**
     * cabinetModel is private and only serves as the prefix for openCabinet, which adds one
     * segment to it.
     */
    private static final String cabinetModel = HTTP + IP + PORT + "api/cabinet";
    public static final String openCabinet = cabinetModel + "/openCabinet";
    public static final String productNameList = HTTP + IP + PORT + "api/dm/product/name/list";
    public static final String productListFirst = HTTP + IP + PORT + "api/dm/product/list";
    public static final String prescriptionPatientInfo = HTTP + IP + PORT + "api/share/prescriptions/original/patient";
    public static final String prescriptionDetailList = HTTP + IP + PORT + "api/share/prescriptionsItem/original/drug";
    /**
     * sharePrescriptionModel is the base path that several builders here, such as
     * updateWestPrescStatus and getChineseMedicineDistribute, extend with further segments.
     */
    public static final String sharePrescriptionModel = HTTP + IP + PORT + "api//share/prescriptions";
    public static final String prescriptionsList = HTTP + IP + PORT + "api/share/prescriptions/list";
    public static final String undeliveredCount = HTTP + IP + PORT + "api/share/prescriptions/undelivered/count";
    public static final String checkPrescription = HTTP + IP + PORT + "api/share/prescriptions/check/";
    /**
     * hospitalList and hospitalInfo differ only by the trailing slash; getHospitalById yields the
     * same URL as hospitalInfo followed by the id.
     */
    public static final String hospitalList = HTTP + IP + PORT + "api/dm/hospital";
    public static final String hospitalInfo = HTTP + IP + PORT + "api/dm/hospital/";
    /**
     * Puts code and status into the path as they are, with no encoding, so a null argument appears
     * as the text null and a value containing a slash adds path segments. For example, code A1 and
     * status 2 give a URL ending in westMedicine/A1/onShelfOrRejection/2.
     */
    public static String updateWestPrescStatus(String code, String status) {
        return HTTP + IP + PORT + "api//share/prescriptions/westMedicine/" + code + "/onShelfOrRejection/" + status;
    }

    public static final String dmHosEnterPrise = HTTP + IP + PORT + "api/dm/hosEnterprise/list";
    public static final String dmWareHouse = HTTP + IP + PORT + "api/dm/warehouse";
    public static final String pdOrderModule = HTTP + IP + PORT + "api/pd/order";
    public static final String pdOrderPreview = HTTP + IP + PORT + "api/pd/order/preview";

    /**
     * Inserts the prescription id and the enterprise id between fixed segments, giving
     * chineseMedicine/{id}/enterprise/{enterId} at the end.
     */
    public static String getChineseMedicineDistribute(String id, String enterId) {
        return HTTP + IP + PORT + "api//share/prescriptions/chineseMedicine/" + id + "/enterprise/" + enterId;
    }

    public static String getHospitalById(String hospitalId) {
        return HTTP + IP + PORT + "api/dm/hospital/" + hospitalId;
    }
    public static final String connunityHospitalDrugs = HTTP + IP + PORT + "api/contract/conHospitalCatalogGoods/community/page";

    /**
     * getPdOrderById and getPdOrderDetailsByOrderId extend the pdOrderModule path; the second adds
     * a details segment after the id.
     */
    public static String getPdOrderById(String id) {
        return HTTP + IP + PORT + "api/pd/order/" + id;
    }

    public static String getPdOrderDetailsByOrderId(String orderId) {
        return HTTP + IP + PORT + "api/pd/order/" + orderId + "/details";
    }

    public static final String updateOrderAddress = HTTP + IP + PORT + "api/pd/order/address/modify";
    /**
     * hisPrescriptionPrefix and hisPrescriptionPage differ only by the trailing slash: the page
     * URL is used as it is, while the prefix takes an appended segment.
     */
    public static final String hisPrescriptionPrefix = HTTP + IP + PORT + "api/his/prescriptions/";
    /**
     * Appends the order id and the status as two bare segments, so updateOrderStatus("15", "3")
     * ends in api/pd/order/15/3; the status gets no label in the path.
     */
    public static String updateOrderStatus(String orderId, String status) {
        return HTTP + IP + PORT + "api/pd/order/" + orderId + "/" + status;
    }

    public static final String chineseMedicineHandle = HTTP + IP + PORT + "api/share/prescriptions/chineseMedicine/handle";

    /**
     * Builds chineseMedicine/{presNo}/status/{status}, the same layout as
     * getChineseMedicineDistribute with status in place of enterprise.
     */
    public static String getChineseMedicineStatus(String presNo, String status) {
        return HTTP + IP + PORT + "api//share/prescriptions/chineseMedicine/" + presNo + "/status/" + status;
    }

    public static final String hisPrescriptionPage = HTTP + IP + PORT + "api/his/prescriptions";
    public static final String signPatientList = HTTP + IP + PORT + "api/his/doctorInfo/signPatient";

    public static final String sharePrescriptionAddress = HTTP + IP + PORT + "api/pat/patientAddressDoctor";
    public static final String doctorInfo = HTTP + IP + PORT + "api/his/doctorInfo";
    public static final String patSignPage = HTTP + IP + PORT + "api/his/signPatient/page";
    public static final String patDrugRequstList = HTTP + IP + PORT + "api/pat/drugRequest/list";
    public static final String patDrugRequestNumber = HTTP + IP + PORT + "api/pat/drugRequest/notAdoptNumber";
    public static final String patDrugRequestCheck = HTTP + IP + PORT + "api/pat/drugRequest/check";

    /**
     * signPatientCheck and patDrugRequestCheck are fixed check URLs with no appended segment.
     */
    public  static final String signPatientCheck=HTTP + IP + PORT + "api/his/signPatient/check";

    /**
     * Returns the same string as userInfoByChatId with the chat id appended.
     */
    public static String getUserInfoByChatId(String chatId) {
        return HTTP + IP + PORT + "api//pat/app/chatId/" + chatId;
    }

    public static final String noticePage = HTTP + IP + PORT + "api/app/notice/page";
    public static final String noticeDetail = HTTP + IP + PORT + "api/app/notice/detail/list";
    public static final String enterNotice = HTTP + IP + PORT + "api/app/notice/enter/page";
    public static final String presNotice = HTTP + IP + PORT + "api/app/notice/presNotice";
    /**
     * prescriptionsItemDrug, prescriptionIsSuccess and the other slash-ended share paths below
     * expect the caller to append one segment.
     */
    public static final String prescriptionsItemDrug = HTTP + IP + PORT + "api/share/prescriptionsItem/drug/";
    public static final String prescriptionIsSuccess = HTTP + IP + PORT + "api/share/prescriptions/isSuccess/";
    public static final String pressuggestionByPresNo = HTTP + IP + PORT + "api/share/prescriptionsItem/pressuggestionByPresNo";
    public static final String noticeCount = HTTP + IP + PORT + "api/app/notice/patCount";

    public static final String pharmacistPage = HTTP + IP + PORT + "api//app/notice/pharmacist/page";
    public static final String pharmacistDetail = HTTP + IP + PORT + "api//app/notice/pharmacist/detail";
    public static final String detailByOrderDetail = HTTP + IP + PORT + "api/share/prescriptionsItem/detailByOrderDetail";


    public static final String deliveryClierkList = HTTP + IP + PORT + "api/pd/orderClerk/page";
    public static final String clerkOrder = HTTP + IP + PORT + "api/pd/order/clerk/page";
    public static final String clerkOrderCount = HTTP + IP + PORT + "api/pd/order/clerk/count";
    public static final String createDelivery = HTTP + IP + PORT + "api/pd/orderDelivery/create";
    public static final String orderDrugRequest = HTTP + IP + PORT + "api/pat/drugRequest/orderDrugRequest";
    public static final String orderPageOfPatient = HTTP + IP + PORT + "api/pd/order/patient/page";
    public static final String orderCount = HTTP + IP + PORT + "api/pd/order/count";

    public static final String userUpdatePhone = HTTP + IP + PORT + "api/pat/app/phone";

    public static final String supplierWestlist = HTTP + IP + PORT + "api/share/prescriptions/supplierWestlist";
    public static final String enterCount = HTTP + IP + PORT + "api/share/prescriptions/enterCount";
    public static final String enterCountByTime = HTTP + IP + PORT + "api/share/prescriptions/enterCountByTime";
    public static final String patientPrescriptionHospitalList = HTTP + IP + PORT + "api/his/prescriptions/rxList";
    /**
     * updatePrescription, notDosage and prescriptionGetPaymentInfo end in a slash for an appended
     * id; prescriptionGetPaymentInfo is the bare prescriptions prefix, so the caller's suffix
     * alone picks the action.
     */
    public static final String updatePrescription = HTTP + IP + PORT + "api/share/prescriptions/confirm/receive/";
    public static final String notDosage = HTTP + IP + PORT + "api/share/prescriptions/notDosage/";
    public static final String prescriptionGetPaymentInfo = HTTP + IP + PORT + "api/share/prescriptions/";

    /**
     * photoDelete and photoAdd differ only by the trailing slash; the delete form takes an
     * appended segment.
     */
    public static final String photoDelete = HTTP + IP + PORT + "api/pd/userPhoto/";
    public static final String photoAdd = HTTP + IP + PORT + "api/pd/userPhoto";
    public static final String problemAdd = HTTP + IP + PORT + "api/pd/problem/";

    /**
     * Despite the names, inventorySettingList points at the vendor-scoped list, while
     * inventorySetting points at the plain list path.
     */
    public static final String inventorySettingList = HTTP + IP + PORT + "api/ord/inventorySetting/vendor/list";
    public static final String inventorySetting = HTTP + IP + PORT + "api/ord/inventorySetting/list";
    public static final String inventorySettingNameList = HTTP + IP + PORT + "api/ord/inventorySetting/nameList";
    public static final String orderWaitDosage = HTTP + IP + PORT + "api/ord/purchaseOrder/list";
    public static final String notDelopylist = HTTP + IP + PORT + "api/ord/purchaseOrder/notDelopy/list";
    public static final String orderLog = HTTP + IP + PORT + "api/pd/orderLog/time/";

    public static final String medicalCaseRecordCheckRec = HTTP + IP + PORT + "api/medicalCaseRecord/checkRec";
    public static final String medicalCaseRecordEmerMediRec = HTTP + IP + PORT + "api//medicalCaseRecord/emerMediRec";
    public static final String medicalCaseRecordTestRec = HTTP + IP + PORT + "api/medicalCaseRecord/testRec";
    public static final String patientRecordInfo = HTTP + IP + PORT + "api/medicalCaseRecord/residentHealthRec";

    public static final String supplierGoods = HTTP + IP + PORT + "api/dm/supplierGoods";
    public static final String supplierGoodsList = HTTP + IP + PORT + "api/dm/supplierGoods/list";
    public static final String supplierGoodNameList = HTTP + IP + PORT + "api/dm/supplierGoods/name/list";
    public static final String supplierGoodNumber = HTTP + IP + PORT + "api/dm/supplierGoods/number";
    public static final String rotationPicture = HTTP + IP + PORT + "api/sys/dict/rotationChart";
    public static final String storeCatalogPage = HTTP + IP + PORT + "api/contract/conStoreCatalog/page";
    public static final String conHospitalCatalogGoods = HTTP + IP + PORT + "api/contract/conHospitalCatalogGoods/page";

    public static final String sysDictAddress = HTTP + IP + PORT + "api//sys/dict/address";
    public static final String agreement = HTTP + IP + PORT + "api//sys/dict/agreement/tohome";
    public static final String registerXieyi = HTTP + IP + PORT + "api//sys/dict/agreement/register";
    public static final String freight = HTTP + IP + PORT + "api//sys/dict/freight";
    /**
     * storeList is the endpoint that StoreManager.getStoreByPage queries with its paging map.
     */
    public static final String storeList = HTTP + IP + PORT + "api/dm/store/page";
    public static final String registerloginUrl = HTTP + IP + PORT + "api/pat/app/register";
    public static final String pharmacistInfo = HTTP + IP + PORT + "api//pat/app/pharmacist";
    public static final String enterPhotoInfo = HTTP + IP + PORT + "api/pat/app/enterPhotoInfo";
    /**
     * userInfoByChatId is the prefix form of getUserInfoByChatId; both must change together if the
     * path moves.
     */
    public static final String userInfoByChatId = HTTP + IP + PORT + "api//pat/app/chatId/";
    public static final String uploadcrashInfo = HTTP + IP + PORT + "api/app/crashLog";

    /**
     * The version endpoint carries a fixed final segment 1 in the constant itself, so no value
     * from the caller is needed.
     */
    public static final String versionInfo = HTTP + IP + PORT + "api/app/version/1";
    public static final String userLogin = HTTP + IP + PORT + "api/pat/app/login";
    public static final String doctorUpdateInfo = HTTP+IP+PORT+"api/his/doctorInfo";
    public static final String txSignature = HTTP + IP + PORT + "api/tengxun/api/signature";
    public static final String txSDkAppId = HTTP + IP + PORT + "api/tengxun/api/sdkAppId";
    public static final String prescriptionOverview = HTTP + IP + PORT + "api/his/prescriptions/overView/";


    /**
     * paymentOrder and paymentResult end in a slash and take an appended segment.
     */
    public static final String paymentOrder = HTTP+IP+PORT+"api/pd/order/payment/";
    public static final String paymentResult = HTTP+IP+PORT+"api/pd/order/isSuccess/";

    /**
     * smsSend and smsCheck share the smsRecord path and carry no parameters in the URL, so any
     * values they need must travel in the request itself.
     */
    public static final String smsSend = HTTP+IP+PORT+"api/sys/smsRecord/send";
    public static final String smsCheck = HTTP+IP+PORT+"api/sys/smsRecord/check";

    /**
     * The appointment endpoints share the arptopro path, and each is a fixed URL with no appended
     * segment.
     */
    public static final String yuyueQueryOrgs = HTTP+IP+PORT+"api/arptopro/queryOrgs";
    public static final String yuyueQueryDeptInfos = HTTP+IP+PORT+"api/arptopro/queryDeptInfos";
    public static final String yuyueQuerySchedules = HTTP+IP+PORT+"api/arptopro/querySchedules";
    public static final String yuyueQueryScheduleTimeList = HTTP+IP+PORT+"api/arptopro/queryScheduleTimeList";
    public static final String yuyueQueryBookRecord = HTTP+IP+PORT+"api/arptopro/queryBookRecord";
    public static final String yuyueQueueNum = HTTP+IP+PORT+"api/arptopro/queueNum";
    public static final String yuyueCancelOrder = HTTP+IP+PORT+"api/arptopro/cancelOrder";
    public static final String yuyueBookOrder= HTTP+IP+PORT+"api/arptopro/bookOrder";
    public static final String yuyueQueryAppointTimes = HTTP+IP+PORT+"api/arptopro/queryAppointTimes";

    /**
     * The long-prescription product endpoints come in hospital-scoped pairs under hos and in
     * unscoped pairs without it.
     */
    public static final String productHosLongList = HTTP + IP + PORT + "api/dm/longPrescriptionProduct/hos/longList";
    public static final String productHosLongVarieties = HTTP + IP + PORT + "api/dm/longPrescriptionProduct/hos/longVarieties";

    public static final String productLongList = HTTP + IP + PORT + "api/dm/longPrescriptionProduct/longList";
    public static final String productLongVarieties = HTTP + IP + PORT + "api/dm/longPrescriptionProduct/longVarieties";
    public static final String notAdoptList = HTTP + IP + PORT + "api/pat/drugRequest/notAdoptList";
    public static final String doctorCheckOrder = HTTP + IP + PORT + "api/pd/order/doctorCheck";

    /**
     * nameList belongs to the long-prescription product group under store, despite its generic
     * name.
     */
    public static final String nameList = HTTP + IP + PORT + "api/dm/longPrescriptionProduct/store/nameList";

    public static final String doctorInfoPage = HTTP + IP + PORT + "api/his/doctorInfo/page";

    public static final String medicinechestPicture = HTTP + IP + PORT + "api/medicinechest/picture/list";
    public static final String medicinechestList = HTTP + IP + PORT + "api/medicinechest/chest/list";
    /**
     * medicinechest ends with get/ and needs a segment appended by the caller.
     */
    public static final String medicinechest = HTTP + IP + PORT + "api/medicinechest/chest/get/";


    public static final String doctorCount = HTTP + IP + PORT + "api/his/doctorInfo/count";
    public static final String supplierAddProduct = HTTP + IP + PORT + "api/dm/supplierGoods/add/";
    /**
     * signPatientApplyPrefix and auditSignApply share the signPatientApply path; the audit URL
     * places the id before a trailing audit segment.
     */
    public static final String signPatientApplyPrefix = HTTP + IP + PORT + "api/his/signPatientApply/";

    public static String auditSignApply(String id) {
        return HTTP + IP + PORT + "api/his/signPatientApply/" + id + "/audit";
    }

    public static final String updatePassword = HTTP + IP + PORT + "api/pat/app/password";


    /**
     * These three slash-ended bases are the prefixes of getWestDelopyHandle,
     * getPurchaseOrderDetailWestDelopy and getWestDistribution, which add {code}/status/{statu}.
     */
    public static final String westDelopyHandle = HTTP + IP + PORT + "api/ord/purchaseOrder/westDelopy/";
    public static final String purchaseOrderDetailWestDelopy = HTTP + IP + PORT + "api/ord/purchaseOrderDetail/westDelopy/";
    public static final String westDistribution = HTTP + IP + PORT + "api/ord/purchaseOrder/westDistribution/";

    public static final String pdOrderPageOfHospital = HTTP + IP + PORT + "api/pd/order/hospital/page";
    /**
     * Gives the same URL as hisPrescriptionPrefix followed by the id.
     */
    public static String getHisPrescriptionsById(String id) {
        return  HTTP + IP + PORT + "api/his/prescriptions/" + id;
    }
    /**
     * Builds westDelopy/{code}/status/{statu}; for example, code P7 and status 1 give a URL ending
     * in westDelopy/P7/status/1.
     */
    public static String getWestDelopyHandle(String code, String statu) {
        return HTTP + IP + PORT + "api/ord/purchaseOrder/westDelopy/" + code + "/status/" + statu;
    }

    /**
     * Uses the same {code}/status/{statu} layout, but under purchaseOrderDetail instead of
     * purchaseOrder.
     */
    public static String getPurchaseOrderDetailWestDelopy(String code, String statu) {
        return HTTP + IP + PORT + "api/ord/purchaseOrderDetail/westDelopy/" + code + "/status/" + statu;
    }

    /**
     * Uses the same layout again under westDistribution; as in the other builders, the arguments
     * are joined with no encoding or null check.
     */
    public static String getWestDistribution(String code, String statu) {
        return HTTP + IP + PORT + "api/ord/purchaseOrder/westDistribution/" + code + "/status/" + statu;
    }
}
