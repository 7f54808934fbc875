/*
 * Lists downloaded files by their recorded name and opens the matching local copy through
 * FrgFujianDetailNew.openFile.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.frg.FrgFujianDetailNew;
import com.dravera.taizhou.item.Fj;
import com.dravera.taizhou.model.ModelFile;
import com.mdx.framework.adapter.MAdapter;

import java.io.File;
import java.util.List;

/**
 * 已下载的文件，一行一个文件名；点一行按文件类型打开
 */
public class AdaWodeWenjian extends MAdapter<ModelFile> {

    public AdaWodeWenjian(Context context, List<ModelFile> list) {
        super(context, list);
    }

    /** 下载时保存的本地文件 */
    public static File localFile(ModelFile mModelFile) {
        // Only the last path part of fileName is kept; e.g. savePath dir with fileName docs/a.pdf
        // gives dir/a.pdf.
        return new File(mModelFile.savePath, new File(mModelFile.fileName).getName());
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        final ModelFile item = get(position);
        if (convertView == null) {
            convertView = Fj.getView(getContext(), parent);
        }
        ((Fj) convertView.getTag()).mTextView.setText(item.fileName);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is rebuilt on each tap from savePath and fileName, and what happens if
                // the file is gone is left to openFile.
                FrgFujianDetailNew.openFile(localFile(item), getContext());
            }
        });
        return convertView;
    }
}
