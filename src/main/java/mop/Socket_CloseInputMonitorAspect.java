/*
 * Intercepts calls in the woven program and forwards three kinds of event to
 * MultiSpec_1RuntimeMonitor. These are any call on an InputStream, a close on a Socket, and a
 * normal return from getInputStream on a Socket together with the returned stream. The static join
 * point of the call and of its enclosing code travel with each event so a violation can be
 * reported with its line. The singleton instance is made during static initialization, and any
 * failure there is kept for aspectOf to report.
 */
package mop;

import com.miletec.rvmonitor.java.rt.RVMObject;

import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class Socket_CloseInputMonitorAspect implements RVMObject
{
    static ReentrantLock Socket_CloseInput_MOPLock;
    static Condition Socket_CloseInput_MOPLock_cond;
    private static Throwable ajc$initFailureCause;
    public static Socket_CloseInputMonitorAspect ajc$perSingletonInstance;

    /**
     * A Throwable from this block is recorded, not propagated. The class therefore loads, but
     * hasAspect returns false and aspectOf throws with the recorded cause.
     */
    static
    {
        try
        {
            Socket_CloseInput_MOPLock = new ReentrantLock();
            Socket_CloseInput_MOPLock_cond = Socket_CloseInput_MOPLock.newCondition();
            ajc$postClinit();
        }
        catch (Throwable e)
        {
            ajc$initFailureCause = e;
        }
    }

    /**
     * Leaves out code inside any RVMObject implementor and inside advice execution, so the
     * monitors and this aspect do not feed events back into themselves.
     */
    @Pointcut(value = "(!within(com.miletec.rvmonitor.java.rt.RVMObject+) && (!adviceexecution() && mop.BaseAspect.notwithin()))", argNames = "")
    void MOP_CommonPointCut() {}

    /**
     * Fires before every method call on any InputStream subtype, whether or not it came from a
     * socket, binding the call target as input.
     */
    @Pointcut(value = "((call(* java.io.InputStream+.*(..)) && target(input)) && MOP_CommonPointCut())", argNames = "input")
    void Socket_CloseInput_use(InputStream input) {}

    @Before(value = "Socket_CloseInput_use(input)", argNames = "input")
    public void mop_Socket_CloseInputMonitorAspect$1(InputStream input,
            JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart)
    {
        MultiSpec_1RuntimeMonitor.Socket_CloseInput_useEvent(thisJoinPointStaticPart, thisEnclosingJoinPointStaticPart,
                input);
    }

    /**
     * Only close on Socket or its subtypes counts as the close event here.
     */
    @Pointcut(value = "((call(* java.net.Socket+.close(..)) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
    void Socket_CloseInput_close(Socket sock) {}

    @Before(value = "Socket_CloseInput_close(sock)", argNames = "sock")
    public void mop_Socket_CloseInputMonitorAspect$2(Socket sock,
            JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart)
    {
        MultiSpec_1RuntimeMonitor.Socket_CloseInput_closeEvent(thisJoinPointStaticPart,
                thisEnclosingJoinPointStaticPart, sock);
    }

    @Pointcut(value = "((call(java.io.InputStream java.net.Socket+.getInputStream()) && target(sock)) && MOP_CommonPointCut())", argNames = "sock")
    void Socket_CloseInput_getinput(Socket sock) {}

    /**
     * The advice runs only after getInputStream returns normally; the returned stream is bound as
     * input and sent with its socket.
     */
    @AfterReturning(pointcut = "Socket_CloseInput_getinput(sock)", returning = "input", argNames = "sock,input")
    public void mop_Socket_CloseInputMonitorAspect$3(Socket sock, InputStream input,
            JoinPoint.StaticPart thisJoinPointStaticPart, JoinPoint.StaticPart thisEnclosingJoinPointStaticPart)
    {
        MultiSpec_1RuntimeMonitor.Socket_CloseInput_getinputEvent(thisJoinPointStaticPart,
                thisEnclosingJoinPointStaticPart, sock, input);
    }

    /**
     * Returns the instance made at class initialization; if there is none, the failure stored by
     * the static block is attached to the exception.
     */
    public static Socket_CloseInputMonitorAspect aspectOf()
    {
        if(ajc$perSingletonInstance == null)
        {
            throw new NoAspectBoundException("mop_Socket_CloseInputMonitorAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }
    public static boolean hasAspect()
    {
        return ajc$perSingletonInstance != null;
    }

    private static void ajc$postClinit()
    {
        ajc$perSingletonInstance = new Socket_CloseInputMonitorAspect();
    }
}
