<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%><%@ taglib prefix="s" uri="/struts-tags"%>
<html>
<head><title>权限</title></head>
<body>
<h2>用户 <s:property value="user.loginId"/> 的权限</h2>
<p>角色：<s:property value="user.role.roleName"/></p>
<s:set var="granted" value="user.role.permissions.{function.functionId}"/>
<ul>
<s:iterator value="functions">
	<li><s:property value="functionName"/>
		<ul>
		<s:iterator value="children">
			<li><input type="checkbox" disabled="disabled" <s:if test="user.role.admin || #granted.contains(functionId)">checked="checked"</s:if>/> <s:property value="functionName"/></li>
		</s:iterator>
		</ul>
	</li>
</s:iterator>
</ul>
</body>
</html>
