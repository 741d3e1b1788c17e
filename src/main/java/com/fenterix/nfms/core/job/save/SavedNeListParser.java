package com.fenterix.nfms.core.job.save;

import com.fenterix.nfms.core.job.IllegalTokenException;
import com.fenterix.nfms.core.job.save.model.SavedNe;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the encoded NE list of a save task (see NeListEncodeTokens) into the NEs to save.
 * A part that does not start with ne=&lt;mo&gt;:&lt;type&gt; throws IllegalTokenException; the
 * other properties of a part are not the save's concern.
 */
public class SavedNeListParser implements NeListEncodeTokens
{
    private final String neList;

    public SavedNeListParser(String neList)
    {
        // Fails at construction rather than at parse.
        if (neList == null)
            throw new NullPointerException("NE list is null!");
        this.neList = neList;
    }

    public SavedNe[] parse()
    {
        List<SavedNe> nes = new ArrayList<SavedNe>();
        // String.split drops trailing empty parts, so the closing ";" adds none. An empty part
        // inside the list, as in ";;", throws.
        String[] parts = neList.split(NE_SEP);
        for (int i = 0; i < parts.length; i++)
        {
            String token = parts[i].split(PROP_SEP)[0].trim();
            if (!token.startsWith(TAG_NE + EQ))
                throw new IllegalTokenException();
            // "ne=nbu1:14.0.1" gives name "nbu1" and type "14.0.1". Anything after a second ":" is
            // dropped.
            String[] nameAndType = token.substring(token.indexOf(EQ) + 1).split(TYPE_SEP);
            if (nameAndType.length < 2)
                throw new IllegalTokenException();
            nes.add(new SavedNe(nameAndType[0].trim(), nameAndType[1].trim()));
        }
        return nes.toArray(new SavedNe[nes.size()]);
    }
}
