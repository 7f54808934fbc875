/*
 * Tests static rules of F that list and file screens depend on: which rows may be deleted,
 * unicode-escape decoding, array-to-list conversion and the de-duplicating file list. row fills a
 * bean of any row type by reflection, so the same table of delete cases runs against eight row
 * classes, and one case runs against a ninth.
 */
package com.dravera.taizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.dravera.taizhou.model.ModelBgsqList;
import com.dravera.taizhou.model.ModelCgList;
import com.dravera.taizhou.model.ModelEmploee;
import com.dravera.taizhou.model.ModelFile;
import com.dravera.taizhou.model.ModelJdList;
import com.dravera.taizhou.model.ModelJfList;
import com.dravera.taizhou.model.ModelPsjlList;
import com.dravera.taizhou.model.ModelXmBdList;
import com.dravera.taizhou.model.ModelXmJhsList;
import com.dravera.taizhou.model.ModelYcList;
import com.dravera.taizhou.model.ModelYyList;
import com.landetia.ModelUsreInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The rules of F that the list and file screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class FRulesTest {

    /**
     * Sets the six flow fields by public-field reflection, so every row class must declare all of
     * them with these names and types; a missing one throws NoSuchFieldException and fails the
     * test.
     */
    private static Object row(Class<?> type, String statusName, int statusId, int creator, String finishControls,
                              String turnedIds, int nodeOrder) throws Exception {
        Object r = type.getDeclaredConstructor().newInstance();
        type.getField("FlowStatusName").set(r, statusName);
        type.getField("FlowStatusID").setInt(r, statusId);
        type.getField("CreatorEmpId").setInt(r, creator);
        type.getField("FlowFinishControls").set(r, finishControls);
        type.getField("FlowTurnedEmpIDs").set(r, turnedIds);
        type.getField("FlowNodeOrder").setInt(r, nodeOrder);
        return r;
    }

    @Test
    public void delPermissionFollowsFlowStateForEveryRowType() throws Exception {
        // The current user is employee 2, so creator 2 marks the user's own row and creator 9
        // someone else's.
        com.landetia.F.mModelUsreInfo = new ModelUsreInfo();
        com.landetia.F.mModelUsreInfo.model = new ModelEmploee.RowsBean();
        com.landetia.F.mModelUsreInfo.model.EmpID = 2;
        Class<?>[] types = {ModelXmJhsList.RowsBean.class, ModelBgsqList.RowsBean.class, ModelXmBdList.RowsBean.class,
                ModelPsjlList.RowsBean.class, ModelJfList.RowsBean.class, ModelYcList.RowsBean.class,
                ModelCgList.RowsBean.class, ModelYyList.RowsBean.class};
        for (Class<?> t : types) {
            // The class name is the assertion message, so a failure names the row type.
            String m = t.getName();
            // no flow yet: alledit, or the creator with del
            assertEquals(m, true, F.getDelPermission(row(t, null, 0, 9, null, null, 0), "alledit"));
            assertEquals(m, true, F.getDelPermission(row(t, null, 0, 2, null, null, 0), "add,del"));
            // On someone else's row, del alone is not enough, and on the user's own row, edit
            // without del does not allow deletion.
            assertEquals(m, false, F.getDelPermission(row(t, null, 0, 9, null, null, 0), "add,del"));
            assertEquals(m, false, F.getDelPermission(row(t, null, 0, 2, null, null, 0), "add,edit"));
            // finished (4): the same rules
            assertEquals(m, true, F.getDelPermission(row(t, "已完成", 4, 2, null, null, 0), "del"));
            assertEquals(m, false, F.getDelPermission(row(t, "已完成", 4, 9, null, null, 0), "del"));
            // stopped (3): only when it has finish controls
            assertEquals(m, false, F.getDelPermission(row(t, "已终止", 3, 2, "", null, 0), "alledit,del"));
            // For a stopped row, alledit, or creator plus del, allows deletion only when
            // FlowFinishControls is non-empty; an empty string counts as none.
            assertEquals(m, true, F.getDelPermission(row(t, "已终止", 3, 9, "x", null, 0), "alledit"));
            assertEquals(m, true, F.getDelPermission(row(t, "已终止", 3, 2, "x", null, 0), "del"));
            // running (2): only a row returned to node 1 of a user among the turned ids, matched as whole ids
            assertEquals(m, true, F.getDelPermission(row(t, "退回到发起人", 2, 2, null, "1,2,3", 1), "del"));
            assertEquals(m, false, F.getDelPermission(row(t, "退回到发起人", 2, 2, null, "1,2,3", 2), "alledit"));
            // "12,22" contains the digit 2 but not the id 2, so this case checks whole-id
            // matching.
            assertEquals(m, false, F.getDelPermission(row(t, "退回到发起人", 2, 2, null, "12,22", 1), "alledit"));
            // The same status id with a different status name is not deletable, so the name is
            // part of the rule.
            assertEquals(m, false, F.getDelPermission(row(t, "审批中", 2, 2, null, "2", 1), "alledit"));
            // any other state
            assertEquals(m, false, F.getDelPermission(row(t, "草稿", 1, 2, "x", "2", 1), "alledit,del"));
            // no permission given (the list's permission not in yet)
            assertEquals(m, false, F.getDelPermission(row(t, null, 0, 2, null, null, 0), null));
        }
        // other row types are never deletable here
        assertEquals(false, F.getDelPermission(new ModelJdList.RowsBean(), "alledit"));
    }

    @Test
    public void decodeTurnsUnicodeEscapesIntoCharacters() {
        assertEquals("中文ok", F.decode("\\u4e2d\\U6587ok"));
        // bad hex and a short tail stay as written
        assertEquals("a\\uZZZZ\\u12", F.decode("a\\uZZZZ\\u12"));
        // Null input is expected to come back as null.
        assertNull(F.decode(null));
    }

    @Test
    public void arrayBecomesAListOfItsElements() {
        List<Object> list = F.Array2list(new Object[] {"a", "b"});
        assertEquals(2, list.size());
        assertEquals("b", list.get(1));
    }

    @Test
    public void addModelFileKeepsOneEntryPerNameAndMovesItLast() {
        // Adding a name that is already present replaces that entry and moves it to the end: after
        // a, b, a the list is b then a, and endPosition 30 shows the newer entry was kept.
        F.addModelFile(file("a.pdf", 10));
        F.addModelFile(file("b.doc", 20));
        F.addModelFile(file("a.pdf", 30));
        List<ModelFile> files = F.getModelFileList();
        assertEquals(2, files.size());
        assertEquals("b.doc", files.get(0).fileName);
        assertEquals("a.pdf", files.get(1).fileName);
        assertEquals(30, files.get(1).endPosition);
    }

    /**
     * The path is derived from the name; only the name and the end position matter to the
     * assertions.
     */
    private static ModelFile file(String name, long end) {
        ModelFile f = new ModelFile();
        f.fileName = name;
        f.path = "http://127.0.0.1/" + name;
        f.endPosition = end;
        return f;
    }

}
