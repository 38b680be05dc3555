/*
 * A fragment that takes JSON text typed or pasted into one input box and validates it,
 * pretty-prints it, pulls out the values of one field, or exports it to a spreadsheet file. Clicks
 * on all seven buttons go to onClick. It reads the input, warns and stops when the input is empty
 * after removing spaces, and otherwise calls isJSONValid, whose exact success string gates
 * formatting, extraction and export. The fields titles and key are shared state: getTitle fills
 * them, the extract dialog's spinner changes key, and handle_json1 reads key when OK is pressed.
 */
package com.pelletro.superdata.Page.Function;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Utils01.LayoutDialogUtil;
import com.pelletro.superdata.R;
import com.pelletro.superdata.SupeDataApplication;
import com.pelletro.superdata.Utils.YYExcelSDK;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ToJson extends Fragment implements View.OnClickListener {

    private Button mTojsonVeriy, mTojsonCopy, mTojsonClear, mTojsonStickup, mTojsonExtract, mTojsonExcle;
    private Button mTojsonFomat;
    /**
     * mTojsonResult holds formatted or extracted output and is the text the copy button reads;
     * mTojsonResult01 shows validation messages and is hidden again when the input is empty.
     */
    private TextView mTojsonResult, mTojsonResult01;
    private EditText mTojsonInput;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the inflated root is not attached here; the fragment manager adds the
        // returned view to the container itself.
        return inflater.inflate(R.layout.funct_to_json, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /**
         *初始化控件
         * */
        init();
    }

    /**
     * Views are looked up through the activity, so this must run after the fragment's view is in
     * the activity's hierarchy, which is why it is called from onActivityCreated and not earlier.
     */
    private void init() {
        mTojsonVeriy = getActivity().findViewById(R.id.tojson_veriy);
        mTojsonCopy = getActivity().findViewById(R.id.tojson_copy);
        mTojsonClear = getActivity().findViewById(R.id.tojson_clear);
        mTojsonFomat = getActivity().findViewById(R.id.tojson_fomat);
        mTojsonInput = getActivity().findViewById(R.id.tojson_input);
        mTojsonResult = getActivity().findViewById(R.id.tojson_result);
        mTojsonResult01 = getActivity().findViewById(R.id.tojson_result01);
        mTojsonStickup = getActivity().findViewById(R.id.tojson_stickup);
        mTojsonExtract = getActivity().findViewById(R.id.tojson_extract);
        mTojsonExcle = getActivity().findViewById(R.id.tojson_excle);

        mTojsonVeriy.setOnClickListener(this);
        mTojsonCopy.setOnClickListener(this);
        mTojsonClear.setOnClickListener(this);
        mTojsonFomat.setOnClickListener(this);
        mTojsonStickup.setOnClickListener(this);
        mTojsonExtract.setOnClickListener(this);
        mTojsonExcle.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tojson_veriy:
                //验证
                SVProgressHUD.showWithStatus(getActivity(), "请稍后，加载中...");
                String input = mTojsonInput.getText().toString();
                // message is final so the delayed Runnable can capture it; it is either the
                // success string or the parser's error text.
                final String message = isJSONValid(input);
                // Only spaces are stripped from the input here; a string of tabs or newlines does
                // not count as empty.
                if (input.replace(" ", "").equals("")) {
                    SVProgressHUD.dismiss();
                    mTojsonResult01.setVisibility(View.GONE);
                    ToastUtil.warning("没有填写数据");
                } else {
                    // A Handler built without a looper binds to the current thread's looper, which
                    // is the main thread in a click handler, so the view updates run there after
                    // 900 ms.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            SVProgressHUD.dismiss();
                            mTojsonResult01.setVisibility(View.VISIBLE);
                            mTojsonResult01.setText(message);
                        }
                    }, 900);
                }
                break;
            case R.id.tojson_copy:
                try {
                    // The copy source is the result view, not the input, and any exception from
                    // the copy call is reported as the text being too large.
                    SupeDataApplication.getInstance().CopyToClipboard(mTojsonResult.getText().toString());
                    ToastUtil.success("复制成功");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.err("字符太大了，复制不了");
                }
                break;
            case R.id.tojson_clear:
                mTojsonInput.setText("");
                break;
            case R.id.tojson_fomat:
                //验证是否合法
                //格式化
                String data = mTojsonInput.getText().toString();
                if (data.replace(" ", "").equals("")) {
                    mTojsonResult01.setVisibility(View.GONE);
                    ToastUtil.warning("没有填写数据");
                } else {
                    String dataMessage = isJSONValid(data);

                    // This check depends on isJSONValid returning exactly this literal on success;
                    // changing either string breaks formatting, extraction and export together.
                    if (dataMessage.equals("数据合法")) {

                        ObjectMapper mapper = new ObjectMapper();
                        // INDENT_OUTPUT and writerWithDefaultPrettyPrinter both give indented
                        // output, so {"a":1} becomes "{", then a line with two spaces and "a" : 1,
                        // then "}".
                        mapper.enable(SerializationFeature.INDENT_OUTPUT);
                        try {
                            // The input is parsed a second time because isJSONValid discards its
                            // tree; if this throws, only a stack trace is printed and the result
                            // view keeps its old text.
                            JsonNode jsonNode = mapper.readTree(data);
                            String jsonData = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(jsonNode);
                            mTojsonResult.setText(jsonData);
                            ToastUtil.success("格式化成功");
                        } catch (JsonProcessingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.err("数据不合法");
                        mTojsonResult01.setVisibility(View.VISIBLE);
                        mTojsonResult01.setText(dataMessage);
                    }
                }
                break;
            case R.id.tojson_stickup:
                //粘贴剪切板内容
                pasteFromClipboard();
                break;
            case R.id.tojson_extract:
                //提取键值
                String json = mTojsonInput.getText().toString();
                if (json.replace(" ", "").equals("")) {
                    mTojsonResult01.setVisibility(View.GONE);
                    ToastUtil.warning("没有填写数据");
                } else {
                    String jsonMessage = isJSONValid(json);
                    if (jsonMessage.equals("数据合法")) {
                        // This only opens the key-picking dialog; the result view changes after
                        // the user presses OK.
                        add_type(json);
                    } else {
                        ToastUtil.err("数据不合法");
                        mTojsonResult01.setVisibility(View.VISIBLE);
                        mTojsonResult01.setText(jsonMessage);
                    }
                }
                break;
            case R.id.tojson_excle:
                //提取数据到excle表格中
                String excle = mTojsonInput.getText().toString();
                if (excle.replace(" ", "").equals("")) {
                    mTojsonResult01.setVisibility(View.GONE);
                    ToastUtil.warning("没有填写数据");
                } else {
                    String excleMessage = isJSONValid(excle);
                    if (excleMessage.equals("数据合法")) {
                        try {
                            // outputExcel returns at once because the work runs on a background
                            // executor, so the catch here only covers the declared exception.
                            outputExcel(excle);//生成excle文件
                        } catch (JsonProcessingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.err("数据不合法");
                        mTojsonResult01.setVisibility(View.VISIBLE);
                        mTojsonResult01.setText(excleMessage);
                    }
                }
                break;
        }
    }

    /**
     * Shows a HUD, then on a background thread derives column titles from the JSON, parses it
     * again and hands both to YYExcelSDK. On success the file is shared from the main thread; on
     * failure the HUD is dismissed with an error toast.
     */
    private void outputExcel(final String json) throws JsonProcessingException {
        SVProgressHUD.showWithStatus(getActivity(), "正在生成...");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the background executor and sets the shared titles and key fields;
                // the excel column titles follow the HashSet order from getTitle.
                getTitle(json);//获取title
                String[] tableTitles = titles.toArray(new String[titles.size()]);//得到标题
                ObjectMapper mapper = new ObjectMapper();
                JsonNode rootNode = null;
                try {
                    rootNode = mapper.readTree(json);
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
                // The whole root node is passed with the titles, and the SDK reports back through
                // result with a success flag and the written file's path.
                YYExcelSDK.exportExcelFile(getActivity(), "sheel名称", tableTitles, rootNode, new YYExcelSDK.OnResultClick() {
                    @Override
                    public void result(boolean isSuccess, String filePath) {
                        if (isSuccess) {
                            ToastUtil.success("生成成功！");
                            // Hopping to the UI thread first means the Handler created inside
                            // binds to the main looper, so the HUD dismissal and the share call
                            // run there 288 ms later.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            SVProgressHUD.dismiss();
                                            //分享文件
                                            SupeDataApplication.getInstance().shareFile(getActivity(), filePath);
                                        }
                                    }, 288);
                                }
                            });
                        } else {
                            ToastUtil.err("保存失败！");
                            SVProgressHUD.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * titles is both the spinner's data source and the spreadsheet's column titles; key is the
     * field name that extraction uses.
     */
    private List<String> titles;//选择对话框数据源
    private String key;

    private void add_type(String json) {
        // The dialog is not cancelable, so only its two buttons close it.
        Dialog dialog = LayoutDialogUtil.createDialog(getActivity(), R.layout.add_type);
        dialog.setCancelable(false);

        TextView title = dialog.findViewById(R.id.add_type_title);
        title.setText("提取键值");
        Spinner spin = dialog.findViewById(R.id.add_type_type);
        Button add_type_cancle = dialog.findViewById(R.id.add_type_cancle);
        Button add_type_ok = dialog.findViewById(R.id.add_type_ok);

        //下拉框数据
        titles = new ArrayList<>();
        // titles and key are reset before getTitle so names from an earlier input do not
        // carry over.
        key = "";
        //添加数据
        getTitle(json);

        //声明一个下拉列表的数组适配器
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, titles);
        //添加一个下拉列表项的列表框
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //显示
        spin.setAdapter(adapter);
        // Selecting position 0 matches the key getTitle already set to the list's first entry.
        if (titles != null && titles.size() > 0) {
            spin.setSelection(0);
        }

        //点击
        add_type_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // key is still "" if getTitle found no field names; then no node has that field
                // and handle_json1 leaves the result view unchanged.
                handle_json1(json, key);
                dialog.dismiss();
            }
        });
        add_type_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //选择
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports its initial selection here, so key tracks whatever item
                // is shown when OK is pressed.
                key = titles.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fills titles with the union of field names of the root's children. Only object
     * children add names. If none do, it falls back to the root's own field names. The list comes
     * from a HashSet, so its order is not the order of the JSON, and key is set to its first
     * entry. If parsing fails, titles and key keep their previous values.
     */
    private void getTitle(String json) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            JsonNode rootNode = mapper.readTree(json);
            // This iterator over the root's own names is taken up front but only used by the
            // fallback below.
            Iterator<String> fieldNames = rootNode.fieldNames();
            Set<String> fieldNamesSet = new HashSet<>();

            // Iterating an object node yields its values and an array yields its elements. So
            // [{"a":1},{"b":2}] gives {a, b}, while {"x":1} gives nothing here because its value 1
            // has no fields, and the fallback then gives {x}.
            for (JsonNode jsonNode : rootNode) {
                jsonNode.fieldNames().forEachRemaining(fieldNamesSet::add);
            }
            if (fieldNamesSet.size() == 0) {
                while (fieldNames.hasNext()) {
                    fieldNamesSet.add(fieldNames.next());
                }
            }
            titles = fieldNamesSet.stream().collect(Collectors.toList());
            if (fieldNamesSet.size() > 0) {
                key = titles.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the value of fieldKey from each child of the root, one per line. A child lacking the
     * key makes it add the root's own value for fieldKey once and stop. For [{"a":1},{"a":2}]
     * with "a" the result is "1\n2\n"; for {"a":"x"} the only child is the text "x", which has no
     * field, so the root value gives "x\n".
     */
    public void handle_json1(String json, String fieldKey) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            JsonNode rootNode = mapper.readTree(json);
            // result collects one line per value, and values exists only to tell whether anything
            // was found.
            String result = "";
            List<String> values = new ArrayList<>();
            for (JsonNode jsonNode : rootNode) {
                // For an array of objects each element is checked; for an object root each field
                // value is checked, and a scalar value never has the key.
                if (jsonNode.get(fieldKey) == null) {
                    // 元素缺少该键且根节点也没有时跳过
                    if (rootNode.get(fieldKey) == null) {
                        // Skipping only happens when the root lacks the key too, so an array with
                        // some elements missing the field still returns the others.
                        continue;
                    }
                    String rootValue = rootNode.get(fieldKey).asText();
                    values.add(rootValue);
                    result = result + rootValue + "\n";
                    // After the root's own value is added the loop stops, so it appears once even
                    // though every child lacks the key.
                    break;
                } else {
                    String value = jsonNode.get(fieldKey).asText();
                    values.add(value);
                    result = result + value + "\n";
                }
            }
            // With no values found the result view is not cleared and keeps its previous contents.
            if (values.size() > 0) {
                mTojsonResult.setText(result);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //获取剪切板数据
    private void pasteFromClipboard() {
        try {
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
            // A missing clip, or a first item with no text, makes this chain throw, and the catch
            // turns that into the empty-clipboard warning.
            String s = cmb.getPrimaryClip().getItemAt(0).getText().toString();
            mTojsonInput.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.warning("剪切板无内容");
        }

    }

    //验证json
    private String isJSONValid(String jsonStr) {
        // Returns the fixed success literal, or the exception's text with the JsonParseException
        // class prefix removed; other JsonProcessingException types keep their class name in the
        // message shown to the user.
        ObjectMapper mapper = new ObjectMapper();
        try {
            mapper.readTree(jsonStr);
            return "数据合法";
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return e.toString().replace("com.fasterxml.jackson.core.JsonParseException:","");
        }
    }

}
