/*
 * Loads province, city and district data once from the area.xml asset into a singleton and answers
 * lookups on it. init must be called with a Context before get. The constructor parses the XML
 * through XmlParserHandler, whose start tags create models and whose end tags attach them to their
 * parent, and then builds sortResult, a list of city names ordered by pinyin initial. getRegion
 * picks the districts for a province or city behind a leading 全城 entry, and getDistrictID matches
 * a district name within that list to return its id.
 */
package com.zallavan.business.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.zallavan.business.http.JsonUtil;
import com.hyphenate.util.HanziToPinyin;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 省市区区域工具类；
 * 全城选项可能会在多层级判断的时候非常有用；
 */

public class AreaXmlUtil {
    /**
     * init stores the first Context passed in, and the static instance keeps referencing it for
     * the life of the process.
     */
    private Context context;
    private static AreaXmlUtil instance;

    /**
     * Filled once by initProvinceData and stays empty if the asset cannot be opened or parsed,
     * because that error is only printed.
     */
    private List<ProvinceModel> provinceLis = new ArrayList<>();

    /**
     * Built in the constructor from the already loaded province data; getCityAfterSort returns
     * this same list.
     */
    private List<ItemModel> sortResult = new ArrayList<>();

    /**
     * Order matters: initSortResult reads cities through getCity, which walks provinceLis, so the
     * XML must be parsed first.
     */
    private AreaXmlUtil(Context context) {
        this.context = context;
        initProvinceData();
        initSortResult();
    }

    private void initSortResult() {
        sortResult.clear();
        List<DistrictModel> districtModels = getCity();
        for (DistrictModel model : districtModels) {
            ItemModel itemModel = new ItemModel();
            // The 市 suffix is stripped before the initial is computed, e.g. 广州市 becomes 广州, so the
            // sorted list holds bare names.
            itemModel.setItem(model.getName().replace("市", ""));
            setLocationInitialLetter(itemModel);// 设置城市名的首字母
            sortResult.add(itemModel);// 将所有的城市加入到一个数组里面
        }
        // Sorts by initial letter, then by name. '#' is forced after every letter because it would
        // otherwise come before 'A' in plain String order. E.g. 北京 (B), 阿坝 (A) and a digit-led
        // name (#) end up as 阿坝, 北京, then the # name. Names sharing a letter compare by
        // String.compareTo, which orders by char code, not by pinyin.
        Collections.sort(sortResult, new Comparator<ItemModel>() {
            public int compare(ItemModel lhs, ItemModel rhs) {

                if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) // 如果第一个字母相等的话
                {
                    return lhs.getItem().compareTo(rhs.getItem());//然后直接去比较城市名
                } else {
                    if ("#".equals(lhs.getInitialLetter())) //#开头的字母排在其他字母后面
                    {
                        return 1;
                    } else if ("#".equals(rhs.getInitialLetter())) {
                        return -1;
                    }
                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                }
            }
        });
    }

    /**
     * Only the first call builds the instance; later calls, even with another Context, keep the
     * data already loaded.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new AreaXmlUtil(context);
        }
    }

    /**
     * Returns null, after logging, when init has not run, so callers must call init first or
     * handle null.
     */
    public static AreaXmlUtil get() {
        if (instance == null) {
            LogUtil.i("msg", "AreaXmlUtil工具类未初始化");
        }
        return instance;
    }

    public List<ProvinceModel> getProvinceData() {
        return provinceLis;
    }

    /**
     * Null arguments become empty strings. An empty cityStr is contained in every name, so in the
     * else branch it matches the first city scanned.
     */
    public List<DistrictModel> getRegion(String provinceStr, String cityStr) {
        if (CheckUtil.isNull(provinceStr)) {
            provinceStr = "";
        }
        if (CheckUtil.isNull(cityStr)) {
            cityStr = "";
        }
        // For 北京, 天津, 上海 and 重庆 the city-level entries serve as districts, after a 全城 entry
        // carrying the province id. Matching goes both ways: provinceStr must contain one of the
        // four names, and the province name must contain provinceStr.
        if (provinceStr.contains("北京") || provinceStr.contains("天津") ||
                provinceStr.contains("上海") || provinceStr.contains("重庆")) {
            for (ProvinceModel provinceModel : provinceLis) {
                if (provinceModel.getName().contains(provinceStr)) {
                    List<DistrictModel> models = new ArrayList<>();
                    DistrictModel modelAll = new DistrictModel();
                    modelAll.setFullName(provinceModel.getFullName());
                    modelAll.setId(provinceModel.getId());
                    modelAll.setName("全城");
                    models.add(modelAll);

                    List<CityModel> cityModelList = provinceModel.getCityList();
                    for (CityModel cityModel : cityModelList) {
                        DistrictModel model = new DistrictModel();
                        model.setFullName(cityModel.getFullName());
                        model.setId(cityModel.getId());
                        model.setName(cityModel.getName());
                        models.add(model);
                    }
                    LogUtil.e("AreaXmlUtil", JsonUtil.toJson(models));
                    return models;
                }
            }
        } else {
            // Every other case ignores provinceStr: the first city in any province whose name
            // contains cityStr decides the result.
            for (ProvinceModel provinceModel : provinceLis) {
                List<CityModel> cityModelList = provinceModel.getCityList();
                for (CityModel cityModel : cityModelList) {
                    if (cityModel.getName().contains(cityStr)) {
                        // A city without a district level yields a 全城 entry and one entry for the
                        // city itself, both carrying the city's id.
                        if (cityModel.getDistrictList().size() == 0) {//如果该市没有3级区域
                            List<DistrictModel> models = new ArrayList<>();
                            DistrictModel modelAll = new DistrictModel();
                            modelAll.setFullName(cityModel.getFullName());
                            modelAll.setId(cityModel.getId());
                            modelAll.setName("全城");
                            models.add(modelAll);
                            DistrictModel model = new DistrictModel();
                            model.setFullName(cityModel.getFullName());
                            model.setId(cityModel.getId());
                            model.setName(cityModel.getName());
                            models.add(model);
                            LogUtil.e("AreaXmlUtil", JsonUtil.toJson(models));
                            return models;
                        } else {
                            List<DistrictModel> models = new ArrayList<>();
                            DistrictModel modelAll = new DistrictModel();
                            modelAll.setFullName(cityModel.getFullName());
                            modelAll.setId(cityModel.getId());
                            modelAll.setName("全城");
                            models.add(modelAll);
                            // The parsed DistrictModel objects are added by reference, so changing
                            // them changes the cached data.
                            models.addAll(cityModel.getDistrictList());
                            LogUtil.e("AreaXmlUtil", JsonUtil.toJson(cityModel.getDistrictList()));
                            return models;
                        }
                    }
                }
            }
        }
        // Reached when no province or city matches; getDistrictID treats this null as no match.
        return null;
    }

    /**
     * 获得所有的城市
     *
     * @return 城市列表
     */
    public List<DistrictModel> getCity() {
        // 北京市, 天津市 and 上海市 are matched by exact name and add a single entry for the province;
        // every other province, including 重庆, adds one entry per city.
        List<DistrictModel> models = new ArrayList<>();
        for (ProvinceModel provinceModel : provinceLis) {
            if (CheckUtil.checkEquels(provinceModel.getName(), "北京市") ||
                    CheckUtil.checkEquels(provinceModel.getName(), "天津市") ||
                    CheckUtil.checkEquels(provinceModel.getName(), "上海市")) {
                DistrictModel model = new DistrictModel();
                model.setFullName(provinceModel.getFullName());
                model.setId(provinceModel.getId());
                model.setName(provinceModel.getName());
                models.add(model);
            } else {
                List<CityModel> cityModelList = provinceModel.getCityList();
                for (CityModel cityModel : cityModelList) {
                    DistrictModel model = new DistrictModel();
                    model.setFullName(cityModel.getFullName());
                    model.setId(cityModel.getId());
                    model.setName(cityModel.getName());
                    models.add(model);
                }
            }
        }
        return models;
    }

    /**
     * Finds a district id by name. 区 is removed from each candidate, and both 市 and 区 from the
     * district, before an exact comparison. E.g. district 朝阳区 becomes 朝阳 and matches the candidate
     * 朝阳区. If nothing matches, an empty string is returned.
     */
    public String getDistrictID(String provice, String city, String district) {
        String id;
        List<AreaXmlUtil.DistrictModel> districtModels = getRegion(provice, city);
        if (districtModels != null) {
            for (AreaXmlUtil.DistrictModel obj : districtModels) {
                String tempName = "";
                if (obj.getName() != null) {
                    tempName = obj.getName().replace("区", "");
                }
                if (district != null) {
                    // Repeated on every pass, but the replacements are idempotent, so the value
                    // stays the same after the first. A null district matches nothing, since
                    // equals(null) is false.
                    district = district.replace("市", "").replace("区", "");
                }
                if (tempName.equals(district)) {
                    id = obj.getId();
                    return id;
                }
            }
        }
        id = "";
        return id;
    }

    /**
     * 获取所有的城市然后英文排序
     *
     * @return 排序后的城市列表
     */
    public List<ItemModel> getCityAfterSort() {
        // Returns the list held by the singleton, so changes a caller makes to it are seen by
        // every later caller.
        return sortResult;
    }

    /**
     * 设置该地理位置的开头拼音字符
     */
    private void setLocationInitialLetter(ItemModel itemModel) {
        // Empty names, digit-led names and any name whose first pinyin letter is outside A–Z get
        // '#'.
        String str = "#";
        final class GetInitialLetter {
            String getLetter(String model) {
                if (TextUtils.isEmpty(model))
                    return "#";
                // Only the first character is converted; e.g. 广州 uses the pinyin of 广 and yields G
                // after upper-casing.
                char ch = model.toLowerCase().charAt(0);
                if (Character.isDigit(ch)) {
                    return "#";
                }
                ArrayList<HanziToPinyin.Token> l = HanziToPinyin.getInstance().get(model.substring(0, 1));
                if (l != null && l.size() > 0 && l.get(0).target.length() > 0) {
                    HanziToPinyin.Token token = l.get(0);
                    String ret = token.target.substring(0, 1);
                    ret = ret.toUpperCase();
                    char b = ret.charAt(0);
                    // A first character outside A–Z after upper-casing falls back to '#', as does
                    // an empty token list or an empty target.
                    if (b < 'A' || b > 'Z') {
                        return "#";
                    }
                    return ret;
                } else {
                    return "#";
                }
            }
        }
        // An empty item keeps the default '#'.
        if (!TextUtils.isEmpty(itemModel.getItem())) {
            str = new GetInitialLetter().getLetter(itemModel.getItem());
            itemModel.setInitialLetter(str);
        } else {
            if (str == "#" && !TextUtils.isEmpty(itemModel.getItem())) {
                str = new GetInitialLetter().getLetter(itemModel.getItem());
            }
            itemModel.setInitialLetter(str);
        }
    }

    /**
     * Any failure while opening or parsing is caught and printed, which leaves provinceLis empty.
     * Lookups then return null or empty lists instead of throwing.
     */
    protected void initProvinceData() {
        AssetManager asset = context.getAssets();
        try {
            InputStream input = asset.open("area.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            List<ProvinceModel> provinceList = handler.getDataList();
            for (int i = 0; i < provinceList.size(); i++) {
                LogUtil.e("省市区数据", provinceList.get(i).toString());
            }
            // Replaces the contents rather than appending, so running this again would not
            // duplicate entries.
            provinceLis.clear();
            provinceLis.addAll(provinceList);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 省市区的抽象类
     */
    public interface AreaModelInterface {
        /**
         * Name accessor shared by ProvinceModel, CityModel and DistrictModel.
         */
        String getName();
    }

    /**
     * 省
     */
    public class ProvinceModel implements AreaModelInterface {
        private String id;
        private String name;
        private String fullName;
        /**
         * Set to a fresh list by the parser at each Province start tag, so parsed provinces never
         * have a null city list.
         */
        private List<CityModel> cityList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public List<CityModel> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityModel> cityList) {
            this.cityList = cityList;
        }

        @Override
        public String toString() {
            return "ProvinceModel{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", fullName='" + fullName + '\'' +
                    ", cityList=" + cityList +
                    '}';
        }
    }

    /**
     * 市
     */
    public class CityModel implements AreaModelInterface {
        private String id;
        private String name;
        private String fullName;
        /**
         * Set to a fresh list at each City start tag; getRegion relies on it being non-null when
         * it checks its size.
         */
        private List<DistrictModel> districtList;

        public List<DistrictModel> getDistrictList() {
            return districtList;
        }

        public void setDistrictList(List<DistrictModel> districtList) {
            this.districtList = districtList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        @Override
        public String toString() {
            return "CityModel{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", fullName='" + fullName + '\'' +
                    ", districtList=" + districtList +
                    '}';
        }
    }

    /**
     * 区县
     */
    public class DistrictModel implements AreaModelInterface {
        private String id;
        private String name;
        private String fullName;

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        @Override
        public String toString() {
            return "DistrictModel{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", fullName='" + fullName + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * xml解析类
     */
    public class XmlParserHandler extends DefaultHandler {
        /**
         * Holds the element currently open at each level, replaced at every start tag. A Region
         * end tag therefore attaches to the City opened last, and the XML must nest Region inside
         * City inside Province.
         */
        ProvinceModel provinceModel = new ProvinceModel();
        CityModel cityModel = new CityModel();
        DistrictModel districtModel = new DistrictModel();

        /**
         * 存储所有的解析对象
         */
        private List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();

        public XmlParserHandler() {
        }

        public List<ProvinceModel> getDataList() {
            return provinceList;
        }

        @Override
        public void startDocument() throws SAXException {
            // 这个方法会在文档开始就会执行
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            // 开始标签：按标签名创建省、市、区对象，属性依次为id、名称、全称
            if (qName.equals("Province")) {
                provinceModel = new ProvinceModel();
                // Attributes are read by position rather than by name, so reordering the
                // attributes in area.xml would swap these fields.
                provinceModel.setId(attributes.getValue(0));
                provinceModel.setName(attributes.getValue(1));
                provinceModel.setFullName(attributes.getValue(2));
                provinceModel.setCityList(new ArrayList<>());
            } else if (qName.equals("City")) {
                cityModel = new CityModel();
                cityModel.setId(attributes.getValue(0));
                cityModel.setName(attributes.getValue(1));
                cityModel.setFullName(attributes.getValue(2));
                cityModel.setDistrictList(new ArrayList<>());
            } else if (qName.equals("Region")) {
                districtModel = new DistrictModel();
                districtModel.setId(attributes.getValue(0));
                districtModel.setName(attributes.getValue(1));
                districtModel.setFullName(attributes.getValue(2));
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            // 结束标签：将解析完的对象加入上一级列表
            if (qName.equals("Region")) {
                cityModel.getDistrictList().add(districtModel);
            } else if (qName.equals("City")) {
                provinceModel.getCityList().add(cityModel);
            } else if (qName.equals("Province")) {
                provinceList.add(provinceModel);
            }

        }

        /**
         * All data comes from attributes, so element text is ignored.
         */
        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
        }
    }

    /**
     * One entry of the sorted city list: the city name without 市 plus its upper-case pinyin
     * initial or '#'.
     */
    public class ItemModel {
        private String item;
        private String initialLetter;// 首字母

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getInitialLetter() {
            return initialLetter;
        }

        public void setInitialLetter(String initialLetter) {
            this.initialLetter = initialLetter;
        }
    }
}
