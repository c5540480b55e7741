<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%><%@ taglib prefix="s" uri="/struts-tags"%>
<html>
<head><title>客户关系管理</title></head>
<body>
<s:set var="defaultFunction" value="#session.DEFAULT_FUNCTION"/>
<h2>欢迎，<s:property value="#session['wallet.session.user'].loginId"/></h2>
<p>默认功能：<a href="<s:url namespace="%{#defaultFunction.nameSpace}" action="execute"/>"><s:property value="#defaultFunction.functionName"/></a></p>
<s:action name="userMenu" namespace="/" executeResult="true"/>
<h3>修改密码</h3>
<form action="${pageContext.request.contextPath}/changepwd.action" method="post">
	新密码 <input type="password" name="user.loginPwd"/> <input type="submit" value="修改"/>
</form>
</body>
</html>
