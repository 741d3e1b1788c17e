package com.fenterix.nfms.core.job.save;

import com.fenterix.nfms.core.job.save.model.SavedNe;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.epi.save.ISaveExecuteContext;

/**
 * A save of one NE (with the shelves and slots to save, none meaning all of it).
 */
public class SaveExecutableContext implements ISaveExecuteContext
{
    private final SavedNe savedNe;

    private final INeInfo neInfo;

    /**
     * The job looks up the NE info from the saved NE's type and name, so both describe the same
     * NE.
     */
    public SaveExecutableContext(SavedNe savedNe, INeInfo neInfo)
    {
        this.savedNe = savedNe;
        this.neInfo = neInfo;
    }

    public SavedNe getSavedNe()
    {
        return savedNe;
    }

    public INeInfo getNeInfo()
    {
        return neInfo;
    }
}
