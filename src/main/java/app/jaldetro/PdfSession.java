/*
 * Builds a PDF one page at a time. commitPage replays a PageRecorder's operations onto a new
 * native page, and saveDocument writes the document, first to savePath and afterwards in place.
 * The session owns its MuPDFCore. A failed page can trigger a save and reopen from savePath before
 * one retry. After a save without reopening, core is null, so commitPage returns without drawing.
 * tempFiles holds paths that deleteTempFiles removes from disk.
 */
package app.jaldetro;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import lib.pdfeditor.view.MuPDFCore;

public final class PdfSession
{
    public int committedCount;

    public int savedCount;

    /**
     * Set by a successful commit. commitPage clears it before a retry and checks it afterwards to
     * learn whether the nested call committed.
     */
    private boolean pageCommitted;

    public int docType;

    public MuPDFCore core;
    
    public boolean saved = false;
    
    public final String filePath;
    
    public final HashMap<String, String> tempFiles = new HashMap<>();
    
    public final String savePath;
    
    public final Context context;

    public PdfSession(Context context, String filePath, String savePath)
    {
        this.core = null;
        this.filePath = filePath;
        this.context = context;
        this.savePath = savePath;
        docType = 0;
        
        try
        {
            // If creating the core throws, core stays null and commitPage does nothing.
            core = new MuPDFCore(context);
        }
        catch (Exception e)
        {
            e.getMessage();
        }
    }
    
    /**
     * Applies the operations in order. On failure with retryOnError set, the document is saved and
     * reopened, and if that succeeds the page is committed once more. The retry passes false, so it
     * cannot recurse further.
     */
    public final void commitPage(PageRecorder record, boolean retryOnError)
    {
        if (core == null)
        {
            return;
        }
        
        MuPDFCore.NativeHandle pageBuilder = core.createPage(record.pageWidth, record.pageHeight);
        
        // 逐个执行操作，遇到返回 false 的操作即停止
        Iterator iterator = record.operations.iterator();
        boolean success = true;

        while (iterator.hasNext())
        {
            PageOperation next = (PageOperation) iterator.next();
            if (!next.apply(pageBuilder))
            {
                success = false;
                break;
            }
        }
        
        if (success)
        {
            // 所有 op 成功，走完整 save 流程
            record.log.addSplit("save");
            
            // Stores docType as the committed count; saveDocument copies this value into
            // savedCount.
            committedCount = docType;
            pageCommitted = true;
            pageBuilder.close();
            
            Iterator iterator2 = record.operations.iterator();
            
            while (iterator2.hasNext())
            {
                PageOperation next = (PageOperation) iterator2.next();
                // finish runs for every operation only after the page builder is closed.
                next.finish();
            }
            
            record.log.dumpToLog();
        }
        else
        {
            // 释放页面的原生句柄；允许重试时先保存并重新打开文档，再提交一次
            record.log.addSplit("save Error");
            long handle = pageBuilder.a;
            if (handle != 0L)
            {
                MuPDFCore.b(core, handle);
                pageBuilder.a = 0L;
            }
            if (retryOnError)
            {
                pageCommitted = false;
                if (saveDocument(true))
                {
                    commitPage(record, false);
                }
                
                // A successful nested commit has already finished the operations in its own
                // success branch. Its failure branch, called with retry false, finishes nothing.
                // So they are finished here only when the nested call did not run or did not
                // commit.
                if (!pageCommitted)
                {
                    Iterator iterator2 = record.operations.iterator();
                    
                    while (iterator2.hasNext())
                    {
                        PageOperation next = (PageOperation) iterator2.next();
                        next.finish();
                    }
                    
                    record.log.dumpToLog();
                }
            }
        }
    }
    
    /**
     * Deletes the file at each value, ignoring failures, then empties the map; keys are not used.
     */
    public final void deleteTempFiles()
    {
        Iterator j = tempFiles.values().iterator();
        while (j.hasNext())
        {
            String s = (String) j.next();
            new File(s).delete();
        }
        
        tempFiles.clear();
    }

    // 首次保存写入 savePath，之后直接保存；reOpen 为 true 时重新打开已保存的文档
    // Returns false when the save or the reopening fails; a failed write leaves core as it was.
    public final boolean saveDocument(boolean reOpen)
    {
        try
        {
            core.setDocSaveOptions(true);
            
            boolean written;
            // The first save writes a new file at savePath; later saves call save on the current
            // core.
            if (saved == false)
            {
                written = core.saveTo(savePath, null);
            }
            else
            {
                written = core.save(null);
            }
            if (!written)
            {
                return false;
            }
            
            // The core is destroyed only after a successful write, and then savedCount catches up
            // with committedCount. Without reOpen, core stays null, so later commits are skipped.
            core.onDestroy();
            core = null;
            saved = true;
            savedCount = committedCount;
            
            if (reOpen)
            {
                core = new MuPDFCore(context, savePath);
            }
            return true;
        }
        catch (Exception e)
        {
            // Any exception, including one from a null core, yields false.
            e.getMessage();
            return false;
        }
    }
}
