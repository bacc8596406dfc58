// Stand-in for the VTMS back-end server (not part of the app; the real one is not available): serves the /app/... paths
// that the app calls on 127.0.0.1, from data loaded into memory from stubs/vtms-data.json at each start
// (its dates moved so that its last month, DATA_MONTH, is the current one).
// Saves are kept in memory only; uploaded pictures go to a temporary folder of the server.
package com.gc.vtms.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VtmsServer {

    private static final String DATA_FILE = "stubs/vtms-data.json";
    private static final String DATA_MONTH = "2026-12";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");
    // tastStatus steps as BoxInfoActivity and OrderInfoNewActivity show them; 70 = finished
    private static final List<String> BOX_FLOW = Arrays.asList("10", "60", "70");
    private static final List<String> ORDER_FLOW = Arrays.asList("10", "20", "25", "30", "35", "40", "70");
    private static final List<String> ORDER_STATUS_NAMES = Arrays.asList("待接单", "待提货", "待到达装货地", "待送达", "待到达卸货地", "待签收", "已完成");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, List<JsonObject>> store = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final File uploadDir;
    private final HttpServer server;

    private interface Endpoint {
        Object handle(Call call) throws IOException;
    }

    /** A reply with success false and this message. */
    private static class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }

    private static class NotFound extends RuntimeException {
    }

    private VtmsServer(int port, File dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile.toPath()), UTF_8);
        JsonObject data = gson.fromJson(moveDates(text), JsonObject.class);
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                records.add(element.getAsJsonObject());
            }
            store.put(entry.getKey(), records);
        }
        uploadDir = File.createTempFile("vtms-upload", "");
        if (!uploadDir.delete() || !uploadDir.mkdir()) {
            throw new IOException("Cannot create " + uploadDir);
        }
        registerEndpoints();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> handle(exchange));
        server.start();
    }

    /** The data file's records are of DATA_MONTH and the months before it: they move so that DATA_MONTH is this month. */
    private static String moveDates(String text) {
        Calendar now = Calendar.getInstance();
        int shift = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) - monthIndex(DATA_MONTH.substring(0, 4), DATA_MONTH.substring(5));
        Matcher matcher = Pattern.compile("(?<!\\d)(\\d{4})-(\\d{2})(?!\\d)").matcher(text);
        StringBuffer moved = new StringBuffer();
        while (matcher.find()) {
            int month = monthIndex(matcher.group(1), matcher.group(2)) + shift;
            matcher.appendReplacement(moved, String.format("%04d-%02d", month / 12, month % 12 + 1));
        }
        matcher.appendTail(moved);
        return moved.toString();
    }

    private static int monthIndex(String year, String month) {
        return Integer.parseInt(year) * 12 + Integer.parseInt(month) - 1;
    }

    public static VtmsServer start(int port) throws IOException {
        return start(port, new File(DATA_FILE));
    }

    public static VtmsServer start(int port, File dataFile) throws IOException {
        return new VtmsServer(port, dataFile);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        File[] files = uploadDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        uploadDir.delete();
    }

    public static void main(String[] args) throws IOException {
        VtmsServer vtmsServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("VTMS server: http://127.0.0.1:" + vtmsServer.getPort() + "/app/");
    }

    private void registerEndpoints() {
        endpoints.put("login2", this::login);
        endpoints.put("updateUserPassword", this::updatePassword);
        endpoints.put("getDriverListById", this::driverInfo);
        endpoints.put("getMessageListById", this::messages);
        endpoints.put("getDispatchBydrverId", call -> dispatches(call, false));
        endpoints.put("getDispatchBydrverIdHistory", call -> dispatches(call, true));
        endpoints.put("getTaskAllByTaskId", this::steps);
        endpoints.put("getTransportAllByTastTypeAndId", this::transport);
        endpoints.put("updateTastStatus", this::updateStatus);
        endpoints.put("updateFilePathByApp", this::updateBox);
        endpoints.put("getReceiptionListApp", call -> orderRecords(call, "receipts", "createTime"));
        endpoints.put("saveReceiption", this::saveReceipt);
        endpoints.put("getOrderExceptionListApp", call -> orderRecords(call, "exceptions", "createDate"));
        endpoints.put("saveOrderExcetion", this::saveException);
        endpoints.put("savePhoto", this::savePhoto);
        endpoints.put("imagePicView", this::imageView);
        endpoints.put("getMileageByDriverId", this::mileage);
        endpoints.put("getBillListByApp", call -> list(sorted(filter(mine("bills", call.driver()), "dispatchId", ""), "createDate", true)));
        endpoints.put("getBillCostByTokenAndDispatchId", this::dispatchBills);
        endpoints.put("saveBillCostApp", call -> saveBill(call, false));
        endpoints.put("saveDisBillCostApp", call -> saveBill(call, true));
        endpoints.put("getAppParaqueryList", this::paras);
        endpoints.put("getCustomerByPram", call -> {
            call.driver();
            return list(all("customers"));
        });
        endpoints.put("getMonthByApp", call -> call.optional("monthDate").isEmpty()
                ? list(sorted(mine("paySlips", call.driver()), "yearMonth", true)) : monthList(call, "paySlips", "monthDate", "yearMonth"));
        endpoints.put("getPeccancyListByDriverId", call -> monthList(call, "peccancies", "monthDate", "recordDate"));
        endpoints.put("getPenaltiesRecodesListByDriverId", call -> monthList(call, "penalties", "monthDate", "recordDate"));
        endpoints.put("getMiantenanceRecordAll", call -> monthList(call, "maintenances", "monthDate", "subDatetime"));
        endpoints.put("maintenanceApply", this::maintenanceApply);
        endpoints.put("getLeavemanagerByApp", call -> monthList(call, "leaves", "month", "leaveDate"));
        endpoints.put("saveLeaveManager", this::saveLeave);
        endpoints.put("getTime", call -> new JsonPrimitive(now()));
        endpoints.put("updateMiantenanceFileByApp", this::maintenanceFile);
        endpoints.put("updatePeccancyByApp", this::handlePeccancy);
    }

    // ---- endpoints ----

    private Object login(Call call) {
        String username = call.need("username");
        String password = call.need("password");
        call.need("cID");
        call.need("NECaptchaValidate");
        JsonObject driver = find(all("drivers"), "loginName", username);
        if (driver == null || !password.equals(text(driver, "password"))) {
            throw new Failure("用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, text(driver, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("userName", text(driver, "userName"));
        data.addProperty("id", text(driver, "id"));
        data.addProperty("userCode", text(driver, "userCode"));
        call.message = "登录成功";
        return data;
    }

    private Object updatePassword(Call call) {
        JsonObject driver = call.driver();
        if (!call.need("oldPwd").equals(text(driver, "password"))) {
            throw new Failure("原密码错误");
        }
        driver.addProperty("password", call.need("pwd"));
        call.message = "密码修改成功";
        return null;
    }

    private Object driverInfo(Call call) {
        JsonObject driver = call.driver();
        JsonObject data = new JsonObject();
        for (String key : new String[]{"name", "carOwnNo", "entryDate", "telephone"}) {
            data.addProperty(key, text(driver, key));
        }
        return data;
    }

    private Object messages(Call call) {
        JsonObject driver = call.driver();
        if (!call.need("userId").equals(text(driver, "id"))) {
            throw new Failure("用户信息不匹配");
        }
        return list(sorted(mine("messages", driver), "sendTime", true));
    }

    private Object dispatches(Call call, boolean finished) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject dispatch : mine("dispatches", call.driver())) {
            if (isFinished(dispatch) == finished) {
                result.add(dispatch);
            }
        }
        return list(sorted(result, "estimatedDepartureTime", finished));
    }

    private Object steps(Call call) {
        JsonObject dispatch = find(mine("dispatches", call.driver()), "taskId", call.need("taskId"));
        if (dispatch == null) {
            throw new Failure("调度任务不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonObject step : filter(all("steps"), "taskId", text(dispatch, "taskId"))) {
            JsonObject item = describe(step);
            item.remove("goodsList");
            item.remove("distributionList");
            item.addProperty("tastStatus", Integer.parseInt(text(step, "tastStatus")));
            if ("2".equals(text(step, "tastType"))) {
                item.addProperty("startArea", text(step, "origins"));
                item.addProperty("endArea", text(step, "destinations"));
                item.addProperty("contactName", text(step, "startLinker"));
                item.addProperty("contactPhone", text(step, "startTelephone"));
                item.addProperty("detailedArea", text(step, "startPlace"));
            }
            data.add(item);
        }
        return data;
    }

    private Object transport(Call call) {
        JsonObject step = step(call.driver(), call.need("taskId"));
        String type = call.need("tastType");
        if (!type.equals(text(step, "tastType"))) {
            throw new Failure("任务不存在");
        }
        return describe(step);
    }

    private Object updateStatus(Call call) {
        JsonObject step = step(call.driver(), call.need("taskId"));
        List<String> flow = "1".equals(text(step, "tastType")) ? BOX_FLOW : ORDER_FLOW;
        int index = flow.indexOf(text(step, "tastStatus"));
        if (index == flow.size() - 1) {
            throw new Failure("任务已完成");
        }
        step.addProperty("tastStatus", flow.get(index + 1));
        step.addProperty("latitude", call.optional("latitude"));
        step.addProperty("longitude", call.optional("longitude"));
        step.addProperty("updateTime", now());
        return null;
    }

    private Object updateBox(Call call) {
        JsonObject step = step(call.driver(), call.need("taskId"));
        String filePath = call.need("filePath");
        String containerNo = call.optional("containerNo").toUpperCase();
        String containerType = call.optional("containerType");
        if (!"1".equals(text(step, "tastType"))) {
            throw new Failure("任务不是箱任务");
        }
        if (!containerNo.isEmpty() && containerNo.length() != 11) {
            throw new Failure("箱号格式错误");
        }
        if (!containerType.isEmpty() && paraName("箱型", containerType) == null) {
            throw new Failure("箱型不存在");
        }
        step.addProperty("no", containerNo);
        step.addProperty("type", containerType);
        step.addProperty("filePath", filePath);
        step.addProperty("remarks", call.optional("remarks"));
        return null;
    }

    private Object orderRecords(Call call, String collection, String dateField) {
        return list(sorted(filter(mine(collection, call.driver()), "orderNo", call.need("orderNo")), dateField, true));
    }

    private Object saveReceipt(Call call) {
        JsonObject driver = call.driver();
        String orderNo = order(driver, call.need("orderNo"));
        String img = call.need("img");
        JsonObject record = newRecord("receipts", driver);
        record.addProperty("orderNo", orderNo);
        record.addProperty("img", img);
        record.addProperty("expressForm", call.optional("expressForm"));
        record.addProperty("expressCompany", call.optional("expressCompany"));
        record.addProperty("remarks", call.optional("remarks"));
        record.addProperty("createTime", now());
        return null;
    }

    private Object saveException(Call call) {
        JsonObject driver = call.driver();
        String orderNo = order(driver, call.need("orderNo"));
        String exceptionType = call.need("exceptionType");
        String typeName = paraName("订单异常类型", exceptionType);
        if (typeName == null) {
            throw new Failure("异常类型不存在");
        }
        JsonObject record = newRecord("exceptions", driver);
        record.addProperty("orderNo", orderNo);
        record.addProperty("exceptionType", exceptionType);
        record.addProperty("typeName", typeName);
        record.addProperty("describe", call.optional("describe"));
        record.addProperty("remarks", call.optional("remarks"));
        record.addProperty("status", call.optional("status"));
        record.addProperty("filePath", call.optional("paths"));
        record.addProperty("createDate", now());
        return null;
    }

    private Object savePhoto(Call call) throws IOException {
        JsonObject driver = call.driver();
        byte[] photo = call.files.get("photo");
        if (call.params.containsKey("mileage")) {
            String mileage = call.need("mileage");
            List<JsonObject> mileages = mine("mileages", driver);
            JsonObject record = new JsonObject();
            record.addProperty("id", nextId("mileages", "id"));
            record.addProperty("driver", Integer.parseInt(text(driver, "id")));
            record.addProperty("driverId", text(driver, "id"));
            record.addProperty("carNo", text(driver, "carOwnNo"));
            record.addProperty("gpsMileage", mileages.isEmpty() ? mileage : text(mileages.get(mileages.size() - 1), "gpsMileage"));
            record.addProperty("actualMileage", mileage);
            record.addProperty("status", "1");
            record.addProperty("mileageDate", now());
            record.addProperty("photo", photo == null ? "" : keep(photo));
            all("mileages").add(record);
            call.message = "里程提交成功";
            return null;
        }
        if (photo == null) {
            throw new Failure("缺少参数 photo");
        }
        JsonObject record = newRecord("photos", driver);
        record.addProperty("path", keep(photo));
        record.addProperty("businessId", call.optional("id"));
        record.addProperty("remark", call.optional("remark"));
        record.addProperty("createTime", now());
        call.message = "上传成功";
        return record.get("path");
    }

    private Object imageView(Call call) throws IOException {
        call.driver();
        String path = call.need("path");
        if (!path.matches("upload/[\\w-]+\\.jpg")) {
            throw new NotFound();
        }
        File file = new File(uploadDir, path.substring("upload/".length()));
        if (!file.isFile()) {
            throw new NotFound();
        }
        InputStream input = new FileInputStream(file);
        try {
            return readAll(input);
        } finally {
            input.close();
        }
    }

    private Object mileage(Call call) {
        List<JsonObject> mileages = mine("mileages", call.driver());
        if (mileages.isEmpty()) {
            throw new Failure("暂无里程记录");
        }
        return mileages.get(mileages.size() - 1);
    }

    private Object dispatchBills(Call call) {
        JsonObject driver = call.driver();
        return list(sorted(filter(mine("bills", driver), "dispatchId", call.need("dispatchId")), "createDate", true));
    }

    private Object saveBill(Call call, boolean forDispatch) {
        JsonObject driver = call.driver();
        String dispatchId = forDispatch ? call.need("dispatchId") : call.optional("dispatchId");
        if (!dispatchId.isEmpty() && find(mine("dispatches", driver), "dispatchId", dispatchId) == null) {
            throw new Failure("调度单不存在");
        }
        JsonObject customer = find(all("customers"), "customerId", call.need("paymentUnit"));
        String paymentType = call.need("paymentType");
        String costName = call.need("costName");
        String costNameText = paraName("费用名称", costName);
        String pkgsNum = call.need("pkgsNum");
        String price = call.need("price");
        String amount = call.need("amount");
        String businessDate = call.need("businessDate");
        if (customer == null) {
            throw new Failure("结算单位不存在");
        }
        if (!"1".equals(paymentType) && !"-1".equals(paymentType)) {
            throw new Failure("AR/AP参数错误");
        }
        if (costNameText == null) {
            throw new Failure("费用名称不存在");
        }
        JsonObject record = new JsonObject();
        record.addProperty("billcostId", nextId("bills", "billcostId"));
        record.addProperty("driverId", text(driver, "id"));
        record.addProperty("dispatchId", dispatchId);
        record.addProperty("paymentUnit", text(customer, "customerId"));
        record.addProperty("unitName", text(customer, "fullName"));
        record.addProperty("paymentType", paymentType);
        record.addProperty("costName", costName);
        record.addProperty("costNamestr", costNameText);
        record.addProperty("pkgsNum", pkgsNum);
        record.addProperty("price", price);
        record.addProperty("amount", amount);
        record.addProperty("businessDate", businessDate);
        record.addProperty("reviewerFlag", "11");
        record.addProperty("reviewer", "");
        record.addProperty("reviewerDate", "");
        record.addProperty("journalistDate", "");
        record.addProperty("filePath", call.optional("filePath"));
        record.addProperty("status", "1");
        record.addProperty("createDate", now());
        all("bills").add(record);
        return null;
    }

    private Object paras(Call call) {
        call.driver();
        JsonArray data = new JsonArray();
        for (JsonObject para : filter(all("paras"), "paraType", call.need("paraType"))) {
            JsonObject item = new JsonObject();
            item.addProperty("paraCode", text(para, "paraCode"));
            item.addProperty("paraName", text(para, "paraName"));
            data.add(item);
        }
        return data;
    }

    private Object monthList(Call call, String collection, String monthKey, String dateField) {
        JsonObject driver = call.driver();
        String month = call.need(monthKey);
        if (!month.matches("\\d{4}-\\d{2}")) {
            throw new Failure("参数格式错误 " + monthKey);
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject record : mine(collection, driver)) {
            if (text(record, dateField).startsWith(month)) {
                result.add(record);
            }
        }
        return list(sorted(result, dateField, true));
    }

    private Object maintenanceApply(Call call) {
        JsonObject driver = call.driver();
        String motType = call.need("motType");
        String subDatetime = call.need("subDatetime");
        if (!subDatetime.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            throw new Failure("参数格式错误 subDatetime");
        }
        JsonObject record = newRecord("maintenances", driver);
        record.addProperty("motCategory", call.optional("motCategory"));
        record.addProperty("motType", motType);
        record.addProperty("subDatetime", subDatetime);
        record.addProperty("motSite", "");
        record.addProperty("status", "1");
        record.addProperty("statusName", "待审核");
        record.addProperty("remarks", "");
        record.addProperty("filePath", "");
        record.addProperty("createTime", now());
        return null;
    }

    private Object saveLeave(Call call) {
        JsonObject driver = call.driver();
        String leaveTypeCode = call.need("leaveType");
        String leaveDate = call.need("leaveDate");
        String leaveType = paraName("请假类型", leaveTypeCode);
        if (leaveType == null) {
            throw new Failure("请假类型不存在");
        }
        if (!leaveDate.matches("\\d{4}-\\d{2}-\\d{2}(,\\d{4}-\\d{2}-\\d{2})*")) {
            throw new Failure("参数格式错误 leaveDate");
        }
        JsonObject record = newRecord("leaves", driver);
        record.addProperty("driverName", text(driver, "name"));
        record.addProperty("leaveTypeCode", leaveTypeCode);
        record.addProperty("leaveType", leaveType);
        record.addProperty("leaveDate", leaveDate);
        record.addProperty("renark", call.optional("renark"));
        record.addProperty("createTime", now());
        return null;
    }

    private Object maintenanceFile(Call call) {
        JsonObject record = find(mine("maintenances", call.driver()), "id", call.need("id"));
        String filePath = call.need("filePath");
        if (record == null) {
            throw new Failure("维保记录不存在");
        }
        if (!"2".equals(text(record, "status")) && !"4".equals(text(record, "status"))) {
            throw new Failure("该维保记录当前不能上传");
        }
        record.addProperty("filePath", filePath);
        record.addProperty("remarks", call.optional("remarks"));
        return null;
    }

    private Object handlePeccancy(Call call) {
        JsonObject record = find(mine("peccancies", call.driver()), "recordNo", call.need("id"));
        String filePath = call.need("filePath");
        if (record == null) {
            throw new Failure("违章记录不存在");
        }
        if ("1".equals(text(record, "state"))) {
            throw new Failure("该违章已处理");
        }
        record.addProperty("photo", filePath);
        record.addProperty("resultMark", call.optional("remarks"));
        record.addProperty("state", "1");
        return null;
    }

    // ---- data helpers ----

    private List<JsonObject> all(String collection) {
        List<JsonObject> records = store.get(collection);
        if (records == null) {
            records = new ArrayList<>();
            store.put(collection, records);
        }
        return records;
    }

    private List<JsonObject> mine(String collection, JsonObject driver) {
        return filter(all(collection), "driverId", text(driver, "id"));
    }

    private static List<JsonObject> filter(List<JsonObject> records, String field, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject record : records) {
            if (value.equals(text(record, field))) {
                result.add(record);
            }
        }
        return result;
    }

    private static JsonObject find(List<JsonObject> records, String field, String value) {
        List<JsonObject> found = filter(records, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<JsonObject> sorted(List<JsonObject> records, final String field, boolean newestFirst) {
        List<JsonObject> result = new ArrayList<>(records);
        Comparator<JsonObject> comparator = (a, b) -> text(a, field).compareTo(text(b, field));
        Collections.sort(result, newestFirst ? comparator.reversed() : comparator);
        return result;
    }

    private static JsonArray list(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject record : records) {
            array.add(record);
        }
        return array;
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A new record with the next id, stored in the collection under the driver. */
    private JsonObject newRecord(String collection, JsonObject driver) {
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(nextId(collection, "id")));
        record.addProperty("driverId", text(driver, "id"));
        all(collection).add(record);
        return record;
    }

    private int nextId(String collection, String field) {
        int max = 0;
        for (JsonObject record : all(collection)) {
            max = Math.max(max, Integer.parseInt(text(record, field)));
        }
        return max + 1;
    }

    private String paraName(String paraType, String paraCode) {
        JsonObject para = find(filter(all("paras"), "paraType", paraType), "paraCode", paraCode);
        return para == null ? null : text(para, "paraName");
    }

    private boolean isFinished(JsonObject dispatch) {
        List<JsonObject> steps = filter(all("steps"), "taskId", text(dispatch, "taskId"));
        for (JsonObject step : steps) {
            if (!"70".equals(text(step, "tastStatus"))) {
                return false;
            }
        }
        return !steps.isEmpty();
    }

    /** The step (box or order task) of one of the driver's dispatches. */
    private JsonObject step(JsonObject driver, String stepId) {
        JsonObject step = find(all("steps"), "id", stepId);
        if (step == null || find(mine("dispatches", driver), "taskId", text(step, "taskId")) == null) {
            throw new Failure("任务不存在");
        }
        return step;
    }

    /** The order number, if it belongs to an order task of one of the driver's dispatches. */
    private String order(JsonObject driver, String orderNo) {
        for (JsonObject step : filter(all("steps"), "orderNo", orderNo)) {
            if (find(mine("dispatches", driver), "taskId", text(step, "taskId")) != null) {
                return orderNo;
            }
        }
        throw new Failure("订单不存在");
    }

    /** A copy of the step with its status name, and the box type's name for a box. */
    private JsonObject describe(JsonObject step) {
        JsonObject data = step.deepCopy();
        String status = text(step, "tastStatus");
        String statusName;
        if ("1".equals(text(step, "tastType"))) {
            statusName = "10".equals(status) ? "待接单" : "70".equals(status) ? "已完成" : "待" + text(step, "operationTypeName");
            String typeName = paraName("箱型", text(step, "type"));
            data.addProperty("typeName", typeName == null ? "" : typeName);
        } else {
            int index = ORDER_FLOW.indexOf(status);
            statusName = index < 0 ? "" : ORDER_STATUS_NAMES.get(index);
        }
        data.addProperty("tastStatusOther", statusName);
        return data;
    }

    private String keep(byte[] photo) throws IOException {
        String name = UUID.randomUUID().toString() + ".jpg";
        OutputStream output = new FileOutputStream(new File(uploadDir, name));
        try {
            output.write(photo);
        } finally {
            output.close();
        }
        return "upload/" + name;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Endpoint endpoint = path.startsWith("/app/") ? endpoints.get(path.substring("/app/".length())) : null;
            if (endpoint == null) {
                throw new NotFound();
            }
            Call call = new Call(exchange);
            JsonObject reply = new JsonObject();
            try {
                Object data = endpoint.handle(call);
                if (data instanceof byte[]) {
                    send(exchange, 200, "image/jpeg", (byte[]) data);
                    return;
                }
                reply.addProperty("code", 0);
                reply.addProperty("message", call.message);
                reply.addProperty("success", true);
                if (data != null) {
                    reply.add("data", (JsonElement) data);
                }
            } catch (Failure failure) {
                reply.addProperty("code", 1);
                reply.addProperty("message", failure.getMessage());
                reply.addProperty("success", false);
            }
            send(exchange, 200, "application/json; charset=UTF-8", gson.toJson(reply).getBytes(UTF_8));
        } catch (NotFound notFound) {
            send(exchange, 404, "text/plain; charset=UTF-8", "Not Found".getBytes(UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream output = exchange.getResponseBody();
        output.write(body);
        output.close();
    }

    private static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = input.read(buffer)) != -1) {
            bytes.write(buffer, 0, count);
        }
        return bytes.toByteArray();
    }

    /** One request: its parameters (query string and form or multipart body) and file parts. */
    private class Call {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String message = "操作成功";

        Call(HttpExchange exchange) throws IOException {
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
            if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data") && boundary.find()) {
                parseMultipart(body, boundary.group(1));
            } else {
                parseForm(new String(body, UTF_8));
            }
        }

        String optional(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        String need(String key) {
            String value = optional(key);
            if (value.isEmpty()) {
                throw new Failure("缺少参数 " + key);
            }
            return value;
        }

        /** The driver the token was handed to at login. */
        JsonObject driver() {
            String driverId = tokens.get(need("token"));
            if (driverId == null) {
                throw new Failure("登录已失效，请重新登录");
            }
            return find(all("drivers"), "id", driverId);
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(LATIN_1);
            byte[] headEnd = "\r\n\r\n".getBytes(LATIN_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headStart = start + delimiter.length + 2;
                int contentStart = indexOf(body, headEnd, headStart);
                int next = contentStart < 0 ? -1 : indexOf(body, delimiter, contentStart + headEnd.length);
                if (next < 0) {
                    return;
                }
                String head = new String(body, headStart, contentStart - headStart, UTF_8);
                byte[] content = Arrays.copyOfRange(body, contentStart + headEnd.length, next - 2);
                Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(head);
                Matcher fileName = Pattern.compile(";\\s*filename=\"([^\"]*)\"").matcher(head);
                if (name.find()) {
                    if (!fileName.find()) {
                        params.put(name.group(1), new String(content, UTF_8));
                    } else if (content.length > 0) {
                        files.put(name.group(1), content);
                    }
                }
                start = next;
            }
        }

        private int indexOf(byte[] data, byte[] pattern, int from) {
            for (int i = from; i <= data.length - pattern.length; i++) {
                int j = 0;
                while (j < pattern.length && data[i + j] == pattern[j]) {
                    j++;
                }
                if (j == pattern.length) {
                    return i;
                }
            }
            return -1;
        }
    }
}
