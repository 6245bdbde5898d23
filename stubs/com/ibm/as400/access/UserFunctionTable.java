/*
 * Stand-in for the function registry of IBM i as its programs QSYRGFN, QSYDRGFN,
 * QSYRTFUI, QSYRTVFI, QSYCKUFU and QSYCHFUI answer a ProgramCall, written from this
 * library's caller (McUserFunctionRegistration). Helper of the ProgramCall stand-in.
 */
package com.ibm.as400.access;

import com.ibm.mc.client.util.McOSUtilities;
import com.ibm.mc.client.util.McUtilities;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The functions registered on this machine, with their product and the usage of each
 * user: one table for all ProgramCall objects of the JVM. Parameters are read and
 * written in the layouts of McUserFunctionRegistration: binary fields as AS400Bin4,
 * text in the CCSID of the system.
 */
class UserFunctionTable
{
    /** Message id of a call on a function that is not registered. */
    private static final String NOT_REGISTERED = "CPF228A";

    /** Message id of registering a function twice (no caller tests it). */
    private static final String ALREADY_REGISTERED = "CPF228B";

    /** A registered function: its product and the usage ("1" or "2") of each user. */
    private static class Function
    {
        String product;
        Map<String, String> usage = new LinkedHashMap<String, String>();
    }

    /** The functions by ID; a product is registered as a function of its own product. */
    private static final Map<String, Function> functions = new HashMap<String, Function>();

    private static final AS400Bin4 bin = new AS400Bin4();

    /**
     * Runs one of the registry programs.
     *
     * @param system The system; its CCSID gives the text encoding.
     * @param program The program path, e.g. /QSYS.LIB/QSYRGFN.PGM.
     * @param p The parameters.
     * @return no messages if the program ran, the messages of its failure, or null if
     *         the program is not one of the registry programs.
     */
    static synchronized AS400Message[] call(AS400 system, String program, ProgramParameter[] p)
    {
        int ccsid = system.getCcsid();
        String name = program.substring(program.lastIndexOf('/') + 1);
        if (name.equals("QSYRTVFI.PGM"))
        {
            // Filter area: one criterion, data length at 16 and the product ID at 20.
            byte[] filter = p[4].getInputData();
            String product = text(ccsid, filter, 20, bin.toInt(filter, 16));
            int number = 0;
            for (Function f : functions.values())
                if (f.product.equals(product))
                    ++number;
            byte[] receiver = new byte[p[1].getOutputDataLength()];
            System.arraycopy(bin.toBytes(number), 0, receiver, 32, 4);
            p[1].setOutputData(receiver);
            return new AS400Message[0];
        }
        // The function ID: the 2nd parameter of QSYCKUFU, the 4th of QSYRTFUI, else the 1st.
        int idParm = name.equals("QSYCKUFU.PGM") ? 1 : name.equals("QSYRTFUI.PGM") ? 3 : 0;
        if (idParm == 0 && !name.equals("QSYRGFN.PGM") && !name.equals("QSYDRGFN.PGM") && !name.equals("QSYCHFUI.PGM"))
            return null;
        String id = text(ccsid, p[idParm].getInputData(), 0, 30);
        Function f = functions.get(id);
        if (name.equals("QSYRGFN.PGM"))
        {
            if (f != null)
                return fail(ALREADY_REGISTERED, "Function " + id + " already registered.");
            // Records of length, key, data length and data; key 3 holds the product ID.
            byte[] info = p[1].getInputData();
            f = new Function();
            f.product = id;
            for (int i = 0, at = 4; i < bin.toInt(info, 0); ++i, at += bin.toInt(info, at))
                if (bin.toInt(info, at + 4) == 3)
                    f.product = text(ccsid, info, at + 12, bin.toInt(info, at + 8));
            functions.put(id, f);
        }
        else if (f == null)
            return fail(NOT_REGISTERED, "Function " + id + " not registered.");
        else if (name.equals("QSYDRGFN.PGM"))
        {
            // Deregistering a product takes its functions along.
            functions.remove(id);
            functions.values().removeIf(g -> g.product.equals(id));
        }
        else if (name.equals("QSYCHFUI.PGM"))
        {
            // The number of changes at 0, then per change a user (10) and its usage (1).
            byte[] changes = p[2].getInputData();
            for (int i = 0, at = 4; i < bin.toInt(changes, 0); ++i, at += 11)
                f.usage.put(text(ccsid, changes, at, 10), text(ccsid, changes, at + 10, 1));
        }
        else if (name.equals("QSYCKUFU.PGM"))
        {
            // Usage 2 if the user may use the function, else 1.
            String usage = "2".equals(f.usage.get(text(ccsid, p[2].getInputData(), 0, 10))) ? "2" : "1";
            p[0].setOutputData(McOSUtilities.stringToByteArray(ccsid, usage));
        }
        else
        {
            // QSYRTFUI: bytes returned at 0, bytes available at 4, offset of the entries at 8,
            // their number at 12, their length at 16; an entry is a user (10) and its usage (1).
            // Only the entries that fit are returned.
            byte[] receiver = new byte[p[0].getOutputDataLength()];
            int number = Math.min(f.usage.size(), Math.max(0, (receiver.length - 20) / 11));
            byte[] all = new byte[20 + 11 * number];
            System.arraycopy(bin.toBytes(Math.min(all.length, receiver.length)), 0, all, 0, 4);
            System.arraycopy(bin.toBytes(20 + 11 * f.usage.size()), 0, all, 4, 4);
            System.arraycopy(bin.toBytes(20), 0, all, 8, 4);
            System.arraycopy(bin.toBytes(number), 0, all, 12, 4);
            System.arraycopy(bin.toBytes(11), 0, all, 16, 4);
            int at = 20;
            for (Map.Entry<String, String> e : f.usage.entrySet())
            {
                if (at == all.length)
                    break;
                String entry = McUtilities.correctSize(e.getKey(), 10) + e.getValue();
                System.arraycopy(McOSUtilities.stringToByteArray(ccsid, entry), 0, all, at, 11);
                at += 11;
            }
            System.arraycopy(all, 0, receiver, 0, Math.min(all.length, receiver.length));
            p[0].setOutputData(receiver);
        }
        return new AS400Message[0];
    }

    // The text of bytes at an offset, without trailing blanks.
    private static String text(int ccsid, byte[] data, int offset, int length)
    {
        byte[] bytes = new byte[length];
        System.arraycopy(data, offset, bytes, 0, length);
        return McOSUtilities.byteArrayToString(ccsid, bytes).trim();
    }

    // The messages of a failed call.
    private static AS400Message[] fail(String id, String text)
    {
        return new AS400Message[] { new AS400Message(id, text) };
    }
}
