/*
 * Stand-in for the distributed source/target task of the Management Central server, the
 * central system's program that commands the endpoint systems; it is not part of this
 * library and is not rebuilt. Written from this library's callers; it names no remote
 * interface of its own, so RMI hands clients the library's McDistributedTask_Stub for
 * it. Nothing really runs: IBM i is not here, so each endpoint reports what would run there.
 */
package com.ibm.mc.server.activity.task;

import com.ibm.mc.client.activity.McActivityDescriptorIfc;
import com.ibm.mc.client.activity.McStatusIfc;
import com.ibm.mc.client.activity.task.McDistributedSourceTaskDescriptorIfc;
import com.ibm.mc.client.activity.task.McTargetTaskDescriptorIfc;
import com.ibm.mc.client.definition.McEndpointSystem;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.server.McCentralServer;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * The activity of a distributed source/target task descriptor (its getActivityClass): runs
 * the descriptor's source data (createSourceData) on the source system first, with a status
 * from createSourceStatus, keeps what the source reports as the descriptor's source results,
 * then runs each unique endpoint system of the system group as a target, handing each target
 * descriptor the source system and the source results. The source system is no target unless
 * the descriptor allows it (allowTargetSameAsSource); then it runs the source, then the target.
 */
public class McDistributedSourceTask extends McDistributedTask
{
    /** True while a target runs on the source system. */
    private boolean targetOnSource = false;

    private static String getCopyright()
    {
        return ("(C) Copyright Sample Vendor 1999,2004");
    }

    private McDistributedSourceTaskDescriptorIfc task()
    {
        return (McDistributedSourceTaskDescriptorIfc) descriptor;
    }

    /**
     * Gets the source system with its source descriptor (or the McException why none can be
     * built) first, then the targets. The source results of the last run are forgotten.
     * @return System name -> McActivityDescriptorIfc or McException; for a source system
     *         that is a target too, both in an array.
     */
    protected Map endpoints() throws McException
    {
        McEndpointSystem source = task().getSourceSystem();
        Object sourceData;
        try
        {
            Hashtable environments = McCentralServer.getConnections(new Vector(Collections.singleton(source)));
            sourceData = task().createSourceData(source, environment(source, environments));
        }
        catch (RemoteException e)
        {
            throw new McException(e);
        }
        catch (McException e)
        {
            sourceData = e;
        }
        task().setSourceResults(null);

        Map endpoints = new LinkedHashMap();
        endpoints.put(source.getName(), sourceData);
        Map targets = super.endpoints();
        Object target = targets.remove(source.getName());
        if (target != null && task().allowTargetSameAsSource())
            endpoints.put(source.getName(), new Object[] { sourceData, target });
        endpoints.putAll(targets);
        return endpoints;
    }

    /**
     * Runs the source, keeping what it reports as the source results; or a target, handed
     * the source system and the source results first.
     */
    protected void runOn(String system, Object endpoint, int level, int active, int done) throws McException
    {
        if (endpoint instanceof Object[])
        {
            runOn(system, ((Object[]) endpoint)[0], level, active, done);
            targetOnSource = true;
            try
            {
                runOn(system, ((Object[]) endpoint)[1], level, active, done);
            }
            finally
            {
                targetOnSource = false;
            }
            return;
        }
        boolean source = system.equals(task().getSourceSystem().getName()) && !targetOnSource;
        if (!source && endpoint instanceof McTargetTaskDescriptorIfc)
        {
            ((McTargetTaskDescriptorIfc) endpoint).setSourceSystem(task().getSourceSystem());
            ((McTargetTaskDescriptorIfc) endpoint).setSourceResults(task().getSourceResults());
        }
        super.runOn(system, endpoint, level, active, done);
        if (source && endpoint instanceof McActivityDescriptorIfc)
            task().setSourceResults(ranOn((McActivityDescriptorIfc) endpoint));
    }

    /**
     * Tells what would run: for a target, with the source results it was handed.
     */
    protected String ranOn(McActivityDescriptorIfc endpoint) throws McException
    {
        String ran = super.ranOn(endpoint);
        if (endpoint instanceof McTargetTaskDescriptorIfc)
            ran += " with " + ((McTargetTaskDescriptorIfc) endpoint).getSourceResults();
        return ran;
    }

    /**
     * The source system's status is the descriptor's createSourceStatus, except while a target
     * runs there.
     */
    protected McStatusIfc endpointStatus(String system, int level, int value) throws McException
    {
        if (!system.equals(task().getSourceSystem().getName()) || targetOnSource)
            return super.endpointStatus(system, level, value);
        McStatusIfc status = task().createSourceStatus();
        status.setId(system);
        status.setLevel(level);
        status.setIntValue(value);
        return status;
    }
}
