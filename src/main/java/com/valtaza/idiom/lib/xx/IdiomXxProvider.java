/*
 * Reads idiom levels lazily from an asset text file and turns a level into placed character cells.
 * initData fills a static level map once, on the first call of any public method, and numbers the
 * kept lines from 1. getCellList then picks a grid template by the level's idiom count. It gives
 * each character a running number, and that number's position in the grid becomes the cell's x and
 * y. All state is static and shared by every caller.
 */
package com.valtaza.idiom.lib.xx;

import template.IdiomTemplates10;
import template.IdiomTemplates11;
import template.IdiomTemplates12;
import template.IdiomTemplates3;
import template.IdiomTemplates4;
import template.IdiomTemplates5;
import template.IdiomTemplates6;
import template.IdiomTemplates7;
import template.IdiomTemplates8;
import template.IdiomTemplates9;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.utils.IOUtil;

/**
 * 成语关卡数据提供类
 */
@Keep
public class IdiomXxProvider {

    private static final String IDIOM_XX_DATA_PATH = "idiom_xx_data.txt";
    /**
     * Maps a level number, starting at 1, to that level's idioms; while it is empty, initData
     * treats the data as not loaded yet.
     */
    private static final Map<Integer, List<String>> sLevelIdiomListMap = new HashMap<>();
    private static final Map<Integer, Integer> templateIdxMap = new HashMap<>();  // key:成语个数 value:模板索引
    /**
     * Filled once in the static block below; getCellList looks its templates up by the level's
     * idiom count.
     */
    private static final Map<Integer, List<byte[][]>> templateDataMap = new HashMap<>();

    static {
        templateDataMap.put(3, IdiomTemplates3.templates);
        templateDataMap.put(4, IdiomTemplates4.templates);
        templateDataMap.put(5, IdiomTemplates5.templates);
        templateDataMap.put(6, IdiomTemplates6.templates);
        templateDataMap.put(7, IdiomTemplates7.templates);
        templateDataMap.put(8, IdiomTemplates8.templates);
        templateDataMap.put(9, IdiomTemplates9.templates);
        templateDataMap.put(10, IdiomTemplates10.templates);
        templateDataMap.put(11, IdiomTemplates11.templates);
        templateDataMap.put(12, IdiomTemplates12.templates);
    }

    /**
     * Scans the grid row by row and sets x to the column and y to the row where the grid holds the
     * cell's number; if the number occurs more than once the last match wins, and if it is absent
     * x and y are left as they were.
     */
    private static void fillXy(IdiomXxCharCell xxCharCell, byte[][] templateIntData) {
        for (int i = 0; i < templateIntData.length; ++i) {
            for (int j = 0; j < templateIntData[i].length; ++j) {
                if (templateIntData[i][j] == xxCharCell.number) {
                    //填充图块数据
                    xxCharCell.x = j;
                    xxCharCell.y = i;
                }
            }
        }
    }

    /**
     * 根据关卡获取对应的成语字格列表
     */
    public static List<IdiomXxCharCell> getCellList(int startLevel) {
        List<String> idiomList = getIdiomList(startLevel);
        if (idiomList == null || idiomList.size() == 0) {
            return null;
        }
        int idiomCount = idiomList.size();
        List<byte[][]> templates = templateDataMap.get(idiomCount);
        // A level of 2 or more than 12 idioms has no templates, so it has no layout either.
        if (templates == null) {
            return null;
        }
        // Starts at 0 unless templateIdxMap already holds an index for this idiom count.
        int icTempIdx = 0;
        if (templateIdxMap.containsKey(idiomCount)) {
            icTempIdx = templateIdxMap.get(idiomCount);
        }
        if (icTempIdx >= templates.size()) {
            //防越界，一般不会用到
            icTempIdx = 0;
        }
        byte[][] template = templates.get(icTempIdx);
        // Records the index actually used for this idiom count, including the reset to 0.
        templateIdxMap.put(idiomCount, icTempIdx);
        List<IdiomXxCharCell> cellList = new ArrayList<>();
        // Numbers run from 1 across all characters of all idioms in order, so three four-character
        // idioms give cells 1 to 12, and cell n is placed where the template holds n.
        int idx = 1;
        for (String idiom : idiomList) {
            for (int i = 0; i < idiom.length(); i++) {
                // One cell per char of the stored idiom string.
                String s = idiom.substring(i, i + 1);
                IdiomXxCharCell cell = new IdiomXxCharCell();
                cell.word = s;
                cell.number = idx;
                fillXy(cell, template);
                cellList.add(cell);
                idx++;
            }
        }
        return cellList;
    }

    /**
     * 获取总关卡数
     */
    public static int getLevelCount() {
        // Levels are numbered from 1 without gaps, so the count is also the highest valid level.
        initData();
        return sLevelIdiomListMap.size();
    }

    /**
     * 根据关卡获取对应的成语列表
     */
    public static List<String> getIdiomList(int level) {
        // Returns null for a level outside 1 to getLevelCount().
        initData();
        return sLevelIdiomListMap.get(level);
    }

    /**
     * Returns at once if levels are loaded; an unreadable or empty file leaves the map empty, so
     * the next call reads again. On an IOException the trace is printed and the levels read before
     * the error stay.
     */
    private static void initData() {
        if (sLevelIdiomListMap.size() > 0)
            return;
        BufferedReader br = null;
        try {
            InputStream istr = Utils.getApp().getAssets()
                .open(IDIOM_XX_DATA_PATH);
            br = new BufferedReader(new InputStreamReader(istr));
            int idx = 1;
            String str = br.readLine();
            while (str != null) {
                // A line needs at least three '#' fields, and only fields whose trimmed length is
                // 4 are kept; the line becomes a level only with at least two of them. For example
                // 'AAAA#BBBB#CC' keeps two idioms and takes the next level number, while a line
                // with fewer kept idioms takes none.
                String[] raws = str.split("#");
                if (raws.length >= 3) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < raws.length; i++) {
                        if (raws[i].trim().length() == 4)
                            list.add(raws[i]);
                    }
                    if (list.size() >= 2) {
                        sLevelIdiomListMap.put(idx++, list);
                    }
                }
                str = br.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the reader on both the normal and the failing path.
            IOUtil.close(br);
        }
    }
}
