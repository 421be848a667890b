/*
 * Unit tests of RowConvertFactory.convertDataToRow, fed by block(), which makes a HomeResultData
 * of a type and title holding one item per float position. They check that a title row comes first
 * only when the block title is set, that float ad items map to per-side layouts, that an unknown
 * type is left out, and that null or empty input gives an empty list.
 */
package com.syvafen.information;

import com.syvafen.information.adapter.multiplerow.Row;
import com.syvafen.information.adapter.multiplerow.TitleRow;
import com.syvafen.information.entity.HomeResultData;
import com.syvafen.information.entity.HomeResultItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RowConvertFactoryTest {

    /**
     * Each float string becomes one item through setFloatPositiion, kept in the given order.
     */
    private static HomeResultData block(String type, String title, String... floats) {
        List<HomeResultItem> items = new ArrayList<HomeResultItem>();
        for (String f : floats) {
            HomeResultItem item = new HomeResultItem();
            item.setFloatPositiion(f);
            items.add(item);
        }
        HomeResultData data = new HomeResultData();
        data.setType(type);
        data.setBlockTitle(title);
        data.setData(items);
        return data;
    }

    private static List<Row> convert(HomeResultData... blocks) {
        return RowConvertFactory.convertDataToRow(Arrays.asList(blocks));
    }

    @Test
    public void titleRowOnlyWhenBlockTitleIsSet() {
        // Every listed type gets the same pair of checks.
        for (String type : new String[]{"queue", "left_right_pic", "pic_right_ad", "pic_under_ad",
                "pic_float_ad", "article", "goods"}) {
            // A title "T" yields a TitleRow plus one content row.
            List<Row> titled = convert(block(type, "T", "left"));
            assertEquals(type, 2, titled.size());
            assertTrue(type, titled.get(0) instanceof TitleRow);
            // An empty title yields just the content row.
            List<Row> plain = convert(block(type, "", "left"));
            assertEquals(type, 1, plain.size());
            assertTrue(type, !(plain.get(0) instanceof TitleRow));
        }
    }

    @Test
    public void floatAdSidesUnknownTypesAndEmptyInput() {
        List<Row> rows = convert(block("pic_float_ad", null, "left", "right", "top"),
                block("video", "T", "left"));
        // Two rows expected: no title row for the null title, and none for the video block.
        assertEquals(2, rows.size());
        // Order: the float text layout first, the float right text layout second.
        assertEquals(R.layout.row_ad_float_text_layout, rows.get(0).getViewLayoutId());
        assertEquals(R.layout.row_ad_float_right_text_layout, rows.get(1).getViewLayoutId());
        // Null and empty input both give an empty list, not null.
        assertTrue(RowConvertFactory.convertDataToRow(null).isEmpty());
        assertTrue(RowConvertFactory.convertDataToRow(Collections.<HomeResultData>emptyList()).isEmpty());
    }
}
