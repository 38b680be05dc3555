/*
 * Provides a text editor with tools that act on its whole content: undo, copy, clear, live
 * counting of a substring, literal find-and-replace, replacement by one of seven preset regexes,
 * free regex replacement, and export to txt or pdf for sharing. init wires the buttons, then
 * init_op wires the panels whose visibility those buttons switch. A watcher on the editor appends
 * the full text to history after every change, and undo walks that list back, using the undoing
 * flag to keep its own write out of it. Highlighting rewrites the editor with red spans, so it
 * also passes through that watcher.
 */
package com.pelletro.superdata.Page.Function;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelletro.superdata.Handle.HandleData;
import com.pelletro.superdata.R;
import com.pelletro.superdata.SupeDataApplication;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Super extends Fragment implements View.OnClickListener {
    /**
     * The text every tool reads and rewrites; each change to it reaches the history watcher
     * registered at the end of init_op.
     */
    private EditText mSuperEdit;
    private Button mSuperReha;
    private Button mSuperCopy;
    private Button mSuperClear;
    private Button mSuperExtract;
    private LinearLayout mSuperLin01;
    private Button mSuperReplace;
    private Button mSuperCount;
    private Button mSuperCustomize;
    private EditText mCountInput;
    private TextView mCountResult;
    private EditText mReplaceFind;
    private EditText mReplaceReplace;
    private Button mReplaceSure;
    private Spinner mRreplaceFind;
    private EditText mRreplaceReplace;
    private Button mRreplaceSure;
    private EditText mCustomFind;
    private EditText mCustomReplace;
    private Button mCustomSure;
    private LinearLayout mSuperLin011;
    private LinearLayout mSuperLin012;
    private LinearLayout mSuperLin013;
    private String reha="";
    /**
     * Regex last chosen in the preset spinner; it stays empty until a selection is made, and the
     * rule-replace button applies it as it stands.
     */
    private String rule;
    /**
     * Snapshots of the editor text in change order; the last entry is the current text, which is
     * why undo shows the entry before it.
     */
    private List<String> history=new ArrayList<>();
    private LinearLayout mSuperLin014;
    /**
     * Set just before an undo writes the editor, so the change that write causes is not recorded
     * again in history.
     */
    private boolean undoing;
    private Button mSuperTxt;
    private Button mSuperPdf;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // With a null root, the layout parameters declared on the layout's root are not applied.
        return layoutInflater.inflate(R.layout.funct_super, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        // All views are looked up in the activity's tree, which already holds this fragment's
        // layout when onActivityCreated calls init.
        mSuperEdit = getActivity().findViewById(R.id.super_edit);
        mSuperReha = getActivity().findViewById(R.id.super_reha);
        mSuperCopy = getActivity().findViewById(R.id.super_copy);
        mSuperClear = getActivity().findViewById(R.id.super_clear);
        mSuperExtract = getActivity().findViewById(R.id.super_extract);
        mSuperReplace = getActivity().findViewById(R.id.super_replace);
        mSuperCount = getActivity().findViewById(R.id.super_count);
        mSuperCustomize = getActivity().findViewById(R.id.super_customize);
        mSuperTxt = getActivity().findViewById(R.id.super_txt);
        mSuperPdf = getActivity().findViewById(R.id.super_pdf);

        mSuperReha.setOnClickListener(this);
        mSuperCopy.setOnClickListener(this);
        mSuperClear.setOnClickListener(this);
        mSuperExtract.setOnClickListener(this);
        mSuperReplace.setOnClickListener(this);
        mSuperCount.setOnClickListener(this);
        mSuperCustomize.setOnClickListener(this);
        mSuperTxt.setOnClickListener(this);
        mSuperPdf.setOnClickListener(this);
        // init_op registers a watcher directly on mSuperEdit, so it has to run after the lookups
        // above.
        init_op();
    }

    private void init_op() {
        mCountInput = getActivity().findViewById(R.id.count_input);
        mCountResult = getActivity().findViewById(R.id.count_result);
        mSuperLin011 = getActivity().findViewById(R.id.super_lin01_1);
        mSuperLin01 = getActivity().findViewById(R.id.super_lin01);
        mReplaceFind = getActivity().findViewById(R.id.replace_find);
        mReplaceReplace = getActivity().findViewById(R.id.replace_replace);
        mReplaceSure = getActivity().findViewById(R.id.replace_sure);
        mSuperLin012 = getActivity().findViewById(R.id.super_lin01_2);
        mRreplaceFind = getActivity().findViewById(R.id.rreplace_find);
        mRreplaceReplace = getActivity().findViewById(R.id.rreplace_replace);
        mRreplaceSure = getActivity().findViewById(R.id.rreplace_sure);
        mSuperLin013 = getActivity().findViewById(R.id.super_lin01_3);
        mCustomFind = getActivity().findViewById(R.id.custom_find);
        mCustomReplace = getActivity().findViewById(R.id.custom_replace);
        mCustomSure = getActivity().findViewById(R.id.custom_sure);
        mSuperLin014 = getActivity().findViewById(R.id.super_lin01_4);

        mCountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both strings are captured as finals on the main thread, so the background count
                // works on this snapshot even if the editor changes meanwhile.
                final String c = s.toString();
                final String ss = mSuperEdit.getText().toString();
                if (TextUtils.isEmpty(s.toString())) {//未输入框内容
                    // Setting the plain string drops earlier red highlight spans; like every
                    // setText on mSuperEdit, it also appends an entry to history.
                    mSuperEdit.setText(ss);
                } else {
                    //输入框内容不为空
                    mSuperEdit.setText(markAll(ss, c));

                }
                // Counting runs off the main thread; results come back through runOnUiThread
                // because views may only be changed on the main thread.
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        //c为输入框值，ss为要搜索的文本
                        if (c.equals("")) {
                            // An empty search field reports zero without compiling a pattern.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mCountResult.setText("0个");
                                }
                            });
                            return;
                        }
                        int count = 0;
                        // Pattern.quote makes the input literal, so "." counts only dots. find
                        // resumes after each match, so matches never overlap: "aa" occurs 2 times
                        // in "aaaa" and once in "aaa".
                        Pattern p = Pattern.compile(Pattern.quote(c));
                        Matcher m = p.matcher(ss);
                        while (m.find()) {
                            count += 1;
                        }
                        final int finalCount = count;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mCountResult.setText(finalCount + "个");
                            }
                        });
                    }
                });

            }
        });//实时更新搜索字符个数

        mReplaceFind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String c = s.toString();
                final String ss = mSuperEdit.getText().toString();
                // Same highlighting as the count field but with no counting; an empty field puts
                // the plain text back.
                if (TextUtils.isEmpty(s.toString())) {
                    mSuperEdit.setText(ss);
                } else {
                    mSuperEdit.setText(markAll(ss, c));
                }
            }
        });//自定义替换搜索内容更新

        mReplaceSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mReplaceReplace.clearFocus();
                mSuperEdit.clearFocus();
                // The whole text is replaced in memory and written back in one setText, so the
                // replacement adds one history entry.
                String replacement = mReplaceReplace.getText().toString();
                String find = mReplaceFind.getText().toString();
                String text = mSuperEdit.getText().toString();
                // String.replace is literal and replaces every occurrence; an empty find puts the
                // replacement around each character: "ab" with "x" gives "xaxbx".
                String replaced = text.replace(find, replacement);
                mSuperEdit.setText(replaced);
                reha = replaced;
                ToastUtil.success("替换成功！");
            }
        }); //自定义替换


        rule = "";
        mRreplaceFind.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each selection highlights its matches at once through update, before any
                // replacement is pressed.
                switch (i) {
                    case 0: {
                        // Matches one character in the range U+4E00 to U+9FA5.
                        rule = "[\\u4e00-\\u9fa5]";
                        update(rule);
                        break;
                    }//中文
                    case 1: {
                        // The scheme group is optional but "://" is required, so "://host" alone
                        // also matches; each match runs up to the next whitespace.
                        rule = "((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+";
                        update(rule);
                        break;
                    }//网站地址
                    case 2: {
                        // A non-zero digit followed by 5 to 11 digits, so 6 to 12 digits in all.
                        rule = "[1-9]([0-9]{5,11})";
                        update(rule);
                        break;
                    }//qq号
                    case 3: {
                        // Alternatives are tried left to right: first 17 digits plus one character
                        // from the class, then 15 digits.
                        rule = "\\d{17}[\\d|x]|\\d{15}";
                        update(rule);
                        break;
                    }//身份证号
                    case 4: {
                        // Four digits, a separator that is "-", "/" or ".", one or two digits,
                        // then \1 requires that same separator again before the last one or two
                        // digits; mixed separators do not match.
                        rule = "\\d{4}(\\-|\\/|\\.)\\d{1,2}\\1\\d{1,2}";
                        update(rule);
                        break;
                    }//日期
                    case 5: {
                        // A word character, then word characters, "-", "." or "+", an "@", one or
                        // more labels each ending in ".", and a final run of 2 to 14 letters.
                        rule = "\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}";
                        update(rule);
                        break;
                    }//邮箱
                    case 6: {
                        // Either a number starting with 1 to 9 with an optional point and
                        // fraction, or "0." followed by digits that include a non-zero one; a lone
                        // "0" or "0.0" is not matched.
                        rule = "[1-9]\\d*\\.?\\d*|0\\.\\d*[1-9]\\d*";
                        update(rule);
                        break;
                    }//数字

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mRreplaceSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRreplaceReplace.clearFocus();
                mSuperEdit.clearFocus();
                // If nothing has been selected yet, rule is empty and replaceAll inserts
                // replaceText at every position: "ab" with "x" gives "xaxbx".
                String text = mSuperEdit.getText().toString();
                String replaceText = mRreplaceReplace.getText().toString();
                // rule is applied as a regex; replaceText is inserted as it is, "$" and "\" included.
                String replacestr = text.replaceAll(rule, Matcher.quoteReplacement(replaceText));
                reha = replacestr;
                mSuperEdit.setText(replacestr);
                ToastUtil.success("替换成功！");
            }
        });//规则替换
        mCustomSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomFind.clearFocus();
                mCustomReplace.clearFocus();
                mSuperEdit.clearFocus();
                String regex = mCustomFind.getText().toString();
                String replacement = mCustomReplace.getText().toString();
                String text = mSuperEdit.getText().toString();
                reha=text;
                // The replacement may refer to the regex's groups, so "$1" inserts
                // group 1 of each match.
                try {
                    mSuperEdit.setText(text.replaceAll(regex, replacement));
                    ToastUtil.success("替换成功！");
                } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                    ToastUtil.err("替换失败，正则有误！");
                }
            }
        });//替换内容，可以为正则
        mSuperEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText raises afterTextChanged once, so the flag is cleared by the undo's own
                // write and only that write goes unrecorded.
                if (undoing) {
                    undoing = false;
                    return;
                }
                // Every other change, typing or any setText including highlighting, adds a full
                // copy of the text.
                history.add(s.toString());
                Log.d("测试", "测试在此" + s.toString());
            }
        });
    }

    /**
     * The text with every occurrence of c marked in red; the characters themselves are unchanged.
     */
    private static SpannableString markAll(String text, String c) {
        SpannableString marked = new SpannableString(text);
        // c must be non-empty: with "" indexOf keeps returning the same index and the loop never
        // ends, which is why both callers check first. Restarting at i + c.length() keeps marks
        // apart, so "aa" in "aaa" marks only the first two characters.
        for (int i = text.indexOf(c); i >= 0; i = text.indexOf(c, i + c.length())) {
            marked.setSpan(new ForegroundColorSpan(Color.RED), i, i + c.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return marked;
    }

    /**
     * Highlights every match of rule by rebuilding the editor text with red spans. The plain text
     * is written first so earlier spans go, then the text is rewritten after each match with the
     * spans found so far; each of these writes adds a history entry, and with no match only the
     * plain write is recorded.
     */
    private void update(String rule) {
        //rule为正则，text为编辑框内容
        mSuperEdit.clearFocus();
        String text = mSuperEdit.getText().toString();
        Pattern pattern = Pattern.compile(rule);
        Matcher matcher = pattern.matcher(text);
        mSuperEdit.setText(text);
        SpannableString marked = new SpannableString(text);
        while (matcher.find()) {
            System.out.println("找到匹配项: " + matcher.group());
            marked.setSpan(new ForegroundColorSpan(Color.RED), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSuperEdit.setText(marked);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.super_reha: {
                //撤销
                if (history.size() > 0) {
                    undoing = true;
                    if (history.size() > 1) {
                        mSuperEdit.setText(history.get(history.size() - 2));
                        history.remove(history.size() - 1);
                    } else {
                        mSuperEdit.setText("");
                    }
                } else {
                    undoing = true;
                    mSuperEdit.setText("");
                }
                break;
            }
            case R.id.super_copy: {
                //复制
                try {
                    // Any exception from the copy is caught and shown as an error toast instead of
                    // propagating.
                    SupeDataApplication.getInstance().CopyToClipboard(mSuperEdit.getText().toString());
                    ToastUtil.success("复制成功！");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.err("复制失败，字符过多！");
                }
                break;
            }
            case R.id.super_clear: {
                //清空
                reha = mSuperEdit.getText().toString();
                // The empty text goes through the watcher into history, so a following undo brings
                // back the cleared text.
                mSuperEdit.setText("");
                break;
            }
            case R.id.super_extract: {
                //提取
                mSuperLin01.setVisibility(View.VISIBLE);
                mSuperLin011.setVisibility(View.GONE);
                mSuperLin012.setVisibility(View.GONE);
                mSuperLin013.setVisibility(View.VISIBLE);
                mSuperLin014.setVisibility(View.GONE);


                break;
            }
            case R.id.super_replace: {
                //替换
                mSuperLin01.setVisibility(View.VISIBLE);
                mSuperLin012.setVisibility(View.VISIBLE);
                mSuperLin011.setVisibility(View.GONE);
                mSuperLin013.setVisibility(View.GONE);
                mSuperLin014.setVisibility(View.GONE);
                mReplaceFind.requestFocus();
                break;
            }
            case R.id.super_count: {
                //字符个数统计
                mSuperLin01.setVisibility(View.VISIBLE);
                mSuperLin011.setVisibility(View.VISIBLE);
                mSuperLin012.setVisibility(View.GONE);
                mSuperLin013.setVisibility(View.GONE);
                mSuperLin014.setVisibility(View.GONE);
                mCountInput.requestFocus();
                break;
            }
            case R.id.super_customize: {
                //自定义替换
                mSuperLin01.setVisibility(View.VISIBLE);
                mSuperLin011.setVisibility(View.GONE);
                mSuperLin012.setVisibility(View.GONE);
                mSuperLin013.setVisibility(View.GONE);
                mSuperLin014.setVisibility(View.VISIBLE);
                mCustomFind.requestFocus();
                break;
            }
            case R.id.super_txt:{
                //转txt
                mSuperEdit.clearFocus();
                // The callback flag chooses between passing the returned string to shareFile and
                // showing an error toast.
                HandleData.write(mSuperEdit.getText().toString(), new HandleData.onResultClick() {
                    @Override
                    public void result(boolean b,String fileContent) {
                        if (b){
                            SupeDataApplication.getInstance().shareFile(getActivity(),fileContent);
                        }else{
                            ToastUtil.err("转换失败");
                        }
                    }
                });
                break;
            }
            case R.id.super_pdf:{
                //转pdf
                mSuperEdit.clearFocus();
                // Same flow as the txt export; on success the returned path is handed to
                // shareFile.
                HandleData.convertTxtToPdf(mSuperEdit.getText().toString(), new HandleData.onResultClick() {
                    @Override
                    public void result(boolean b, String filePath) {
                        if (b) {
                            SupeDataApplication.getInstance().shareFile(getActivity(), filePath);
                        } else {
                            ToastUtil.err("转换失败");
                        }
                    }
                });
                break;
            }
        }
    }
}
