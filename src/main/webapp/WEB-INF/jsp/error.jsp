<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%><%@ taglib prefix="s" uri="/struts-tags"%>
<html>
<head><title>出错</title></head>
<body>
<h2><s:property value="exception.message"/></h2>
<p><a href="${pageContext.request.contextPath}/login.jsp">登录</a></p>
</body>
</html>
