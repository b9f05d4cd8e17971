/*
 * Holds the init token plus a nested DockerBean whose only value is empID; getDocker returns null
 * if no docker object was filled.
 */
package com.sdk.cfwl.utils.bean;

/**
 * sdk初始化返回：token和医生信息
 */
public class InitBean {
    private String token;
    private DockerBean docker;

    public String getToken() {
        return token;
    }

    public DockerBean getDocker() {
        return docker;
    }

    public static class DockerBean {
        private String empID;

        public String getEmpID() {
            return empID;
        }
    }
}
