<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%><%@ taglib prefix="s" uri="/struts-tags"%>
<html>
<head><title>登录</title></head>
<body>
<h2>客户关系管理</h2>
<s:actionerror/>
<form action="${pageContext.request.contextPath}/login.action" method="post">
	<p>登录名 <input name="loginName" value="<s:property value="loginName"/>"/></p>
	<p>密码 <input type="password" name="loginPassword"/></p>
	<p><label><input type="checkbox" name="rememberMe" value="true"/> 两周内记住我</label></p>
	<p><input type="submit" value="登录"/></p>
</form>
</body>
</html>
